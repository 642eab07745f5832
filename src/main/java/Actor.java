/**
 * A fighter that status effects sit on.
 */
public final class Actor {
    public String name;

    public short hp;
    public short maxHp;
    public short mp;
    public short maxMp;

    public int flags;
    public boolean stunned;
    public byte sprite; // current sprite id

    public Item2[] items = new Item2[0]; // carried items

    public final boolean hasFlag(int flag) {
        // flag is a bit index, not a mask; Java uses only its low five bits, so 32 tests the same
        // bit as 0.
        return (flags & (1 << flag)) != 0;
    }

    // Stand-in for the sprite loader: there are no sprite files, the id is only kept.
    public final void loadSprite(byte id) {
        this.sprite = id;
    }

    public final void takeDamage(int damage) {
        hp = (short) Math.max(0, hp - damage);
    }

    public final void healHp(int amount) {
        hp = (short) Math.min(maxHp, hp + amount);
    }

    public final void healMp(int amount) {
        mp = (short) Math.min(maxMp, mp + amount);
    }

    // Totals by attribute over the equipped items.
    public final short[] sumEquipStats() {
        // Indexed by attribute, so attributes must lie in 0..127; += narrows each total to short
        // without an overflow check.
        short[] sums = new short[128];
        for (int i = 0; i < items.length; i++) {
            if (items[i].equipped) {
                sums[items[i].attribute] += items[i].attributeValue;
            }
        }
        return sums;
    }

    // Stand-in for the screen: prints the damage instead of drawing it over the target.
    public static void showDamage(Actor target, Actor attacker, int damage, boolean crit, boolean miss) {
        System.out.println(target.name + " takes " + damage + " damage");
    }
}
