/**
 * Models one item instance whose level drives its derived values. levelUp raises the level by one
 * per call, up to 6. getPower, getBaseCost and getMultiplier each turn that level into a doubling
 * scale and, for the first two, combine it with the item type. getReducedValue scales health by
 * the shared GameCanvas.reducePercent. copy duplicates every field so an item can be changed
 * without touching the original.
 */
public final class Item2 {
    public byte type;

    public String name;
    public String label;
    public byte rarity;

    public short power;
    public byte slot;
    public short health;
    public short mana;
    public short cost;

    public byte level = 1; // upgrade tier (1-based)

    public boolean equipped;

    public byte grade;
    public byte tier;
    public byte quality;
    public byte durability;
    public byte attribute;
    public byte attributeValue;


    public final Item2 copy() {
        // Copies each field one by one; the copy shares the same name and label strings.
        Item2 copy = new Item2();
        copy.type = this.type;
        copy.name = this.name;
        copy.label = this.label;
        copy.rarity = this.rarity;
        copy.power = this.power;
        copy.slot = this.slot;
        copy.health = this.health;
        copy.mana = this.mana;
        copy.cost = this.cost;
        copy.level = this.level;
        copy.equipped = this.equipped;
        copy.grade = this.grade;
        copy.tier = this.tier;
        copy.quality = this.quality;
        copy.durability = this.durability;
        copy.attribute = this.attribute;
        copy.attributeValue = this.attributeValue;
        return copy;
    }

    public final boolean levelUp() {
        // Returns false and leaves the level unchanged once it has reached 6, so callers can tell
        // a real upgrade from a capped one.
        if (level < 6) {
            level = (byte) (level + 1);
            return true;
        }
        return false;
    }

    public final int getPower() {
        // Level 1 and any level outside 2–6 give scale 0, so the type's base value alone is
        // returned; for example, type 2 at level 3 gives scale 2, so 2*20+20 = 60.
        int scale = (this.level == 2) ? 1 : (this.level == 3) ? 2 : (this.level == 4) ? 4 : (this.level == 5) ? 8 : (this.level == 6) ? 16 : 0;
        switch (this.type) {
            case 0: return scale * 10 + 10;
            case 3: return scale * 10 + 10;
            case 2: return scale * 20 + 20;
            case 1: return scale * 15 + 15;
            case 4: return 100;
            default: return 0;
        }
    }

    public final int getBaseCost() {
        // This scale starts at 1 for level 1, one step ahead of getPower's scale; type 3 at level
        // 1 costs (1*10+10)*14 = 280, and levels outside 1–6 fall back to the base formula with
        // scale 0.
        int scale = (this.level == 1) ? 1 : (this.level == 2) ? 2 : (this.level == 3) ? 4 : (this.level == 4) ? 8 : (this.level == 5) ? 16 : (this.level == 6) ? 32 : 0;
        switch (this.type) {
            case 0: return scale * 10 + 10;
            case 3: return (scale * 10 + 10) * 14;
            case 2: return scale * 20 + 20;
            case 1: return scale * 15 + 15;
            case 4: return 100;
            default: return 0;
        }
    }

    // Health lowered by GameCanvas.reducePercent percent; negative results become 1.
    public final short getReducedValue() {
        short effective = this.health;
        // Computed in int, so the multiplication cannot overflow a short; for example, health 200
        // at 25 percent gives a reduction of 50 and a result of 150.
        int reduction = (GameCanvas.reducePercent != 0) ? effective * GameCanvas.reducePercent / 100 : 0;
        reduction = (short) (effective - reduction);
        // A result of exactly 0 is kept; only values below zero are raised to 1.
        if (reduction < 0) reduction = 1;
        return (short) reduction;
    }

    // Level -> stat multiplier (1 / 2 / 4 / 8 / 16 / 32).
    public final short getMultiplier() {
        int base = 1;
        // Levels 1 and any value outside 2–6 leave the multiplier at 1.
        switch (this.level) {
            case 2: base = 2;  break;
            case 3: base = 4;  break;
            case 4: base = 8;  break;
            case 5: base = 16; break;
            case 6: base = 32; break;
        }
        return (short) base;
    }

    /**
     * Uses the same table as getMultiplier, but for a level given by the caller, so no item
     * instance is needed.
     */
    public static short getMultiplierFor(int level) {
        int base = 1;
        switch (level) {
            case 2: base = 2;  break;
            case 3: base = 4;  break;
            case 4: base = 8;  break;
            case 5: base = 16; break;
            case 6: base = 32; break;
        }
        return (short) base;
    }
}
