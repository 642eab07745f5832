/**
 * Starts the battle core: items, fighters and their status effects over 60 frames.
 */
public final class Main {

    public static void main(String[] args) {
        // Item2.getReducedValue() reads this shared static percent, so it has to be set before the
        // item report below prints any reduced health.
        GameCanvas.reducePercent = 20;

        Actor player = new Actor();
        player.name = "Hero";
        player.hp = 40;
        player.maxHp = 100;
        player.mp = 10;
        player.maxMp = 50;
        Actor enemy = new Actor();
        enemy.name = "Goblin";
        enemy.hp = 120;
        enemy.maxHp = 120;

        Item2 ring = new Item2();
        ring.type = 0;
        ring.name = "Ring of Life";
        ring.health = 200;
        ring.equipped = true;
        ring.attribute = 7; // HP regeneration
        ring.attributeValue = 5;
        // The amulet starts as a copy of the ring, so it keeps health 200 and equipped true. The
        // tests show a copy stands apart, so the renaming and level-up below leave the ring
        // unchanged.
        Item2 amulet = ring.copy();
        amulet.type = 2;
        amulet.name = "Amulet of Mind";
        amulet.attribute = 8; // MP regeneration
        amulet.attributeValue = 3;
        // A new item is at level 1, so the report shows the ring at level 1 and the amulet at
        // level 2.
        amulet.levelUp();
        player.items = new Item2[] {ring, amulet};
        for (int i = 0; i < player.items.length; i++) {
            Item2 item = player.items[i];
            System.out.println(item.name + ": level " + item.level + ", power " + item.getPower()
                    + ", base cost " + item.getBaseCost() + ", multiplier " + item.getMultiplier()
                    + ", reduced health " + item.getReducedValue());
        }

        int[] kinds = {StatusEffect.ES_BUFF_RETRIEVE_HP, StatusEffect.ES_BUFF_RETRIEVE_MP,
                StatusEffect.ES_DEBUFF_DIZZY, StatusEffect.ES_DEBUFF_TOXICOSIS};
        StatusEffect[] effects = new StatusEffect[kinds.length];
        for (int i = 0; i < kinds.length; i++) {
            effects[i] = new StatusEffect(kinds[i]);
            // Beneficial kinds start on the player with false, and harmful kinds start on the
            // enemy with true.
            if (StatusEffect.isBeneficialKind(kinds[i])) {
                effects[i].start(player, false);
            } else {
                effects[i].start(enemy, true);
            }
        }

        // Frame loop.
        for (int frame = 0; frame < 60; frame++) {
            // Each frame ticks every effect once, in array order. On the timings the tests expect,
            // healing lands at ticks 1 and 51. So the player ends with hp 40+5+5 = 50 and mp
            // 10+3+3 = 16, both under their caps, and the enemy's stun clears at tick 22.
            for (int i = 0; i < effects.length; i++) {
                effects[i].tick();
            }
        }

        System.out.println(player.name + ": hp " + player.hp + "/" + player.maxHp + ", mp " + player.mp + "/" + player.maxMp);
        System.out.println(enemy.name + ": hp " + enemy.hp + "/" + enemy.maxHp + ", stunned " + enemy.stunned);
    }
}
