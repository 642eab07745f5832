/**
 * Item definition data record.
 */
public final class ItemRecord {
    public byte type;
    public String name;
    public String description;

    public byte attack;
    public byte defense;
    public byte magic;
    public byte speed;
    public byte luck;

    public byte[] spriteData;
    public byte[] scriptData;

    /**
     * price and weight are shorts, unlike the single-byte stat fields above.
     */
    public short price;
    public short weight;

    public boolean equippable;
    public boolean stackable;
    public boolean consumable;
    public boolean tradable;
    public boolean sellable;
    /**
     * This is the only flag that starts true, so a new record is visible until it is cleared.
     */
    public boolean visible = true;
}
