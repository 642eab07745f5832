/*
 * Checks Item2's level cap, the figures it derives from level and type, copy independence, and how
 * reduced health follows GameCanvas.reducePercent. That percent is static and shared, so an @After
 * hook puts it back to 0 after every test.
 */
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

public final class Item2Test {

    /**
     * Only the type is set; every other field keeps its default, and the level starts at 1.
     */
    private static Item2 item(int type) {
        Item2 item = new Item2();
        item.type = (byte) type;
        return item;
    }

    /**
     * Without this reset, a percent left by one test would change getReducedValue results in later
     * tests, whatever order they run in. At 0 the health comes back unchanged.
     */
    @After
    public void resetReduce() {
        GameCanvas.reducePercent = 0;
    }

    /**
     * levelUp returns true for each step from 2 to 6. At 6 it returns false and the level stays.
     */
    @Test
    public void levelUpStopsAtSix() {
        Item2 item = item(0);
        for (int level = 2; level <= 6; level++) {
            assertTrue(item.levelUp());
            assertEquals(level, item.level);
        }
        assertFalse(item.levelUp());
        assertEquals(6, item.level);
    }

    @Test
    public void figuresByLevelAndType() {
        // At level 1 the sword (type 0) has power 10 and cost 20, and the staff (type 3) costs
        // 280, which is 14 times as much. At level 4 the figures are 50, 90 and 1260, so the
        // 14-to-1 ratio holds. Type 4 has power 100, and type 9 has base cost 0.
        Item2 sword = item(0);
        Item2 staff = item(3);
        assertEquals(10, sword.getPower());
        assertEquals(20, sword.getBaseCost());
        assertEquals(280, staff.getBaseCost());
        sword.level = 4;
        staff.level = 4;
        assertEquals(50, sword.getPower());
        assertEquals(90, sword.getBaseCost());
        assertEquals(1260, staff.getBaseCost());
        assertEquals(8, sword.getMultiplier());
        sword.level = 6;
        assertEquals(32, sword.getMultiplier());
        assertEquals(100, item(4).getPower());
        assertEquals(0, item(9).getBaseCost());
        // The static getMultiplierFor(level) must give the same value as the instance method at
        // every level from 1 to 6.
        for (byte level = 1; level <= 6; level++) {
            sword.level = level;
            assertEquals(sword.getMultiplier(), Item2.getMultiplierFor(level));
        }
    }

    @Test
    public void copyCarriesEveryFieldAndStandsApart() {
        Item2 item = item(2);
        item.name = "Axe";
        item.label = "axe";
        item.rarity = 3;
        item.power = 11;
        item.slot = 1;
        item.health = 200;
        item.mana = 30;
        item.cost = 99;
        item.level = 4;
        item.equipped = true;
        item.grade = 2;
        item.tier = 5;
        item.quality = 6;
        item.durability = 7;
        item.attribute = 8;
        item.attributeValue = 9;
        // The expected string lists all 17 fields in the order text() joins them, so if copy()
        // drops any field the match fails.
        Item2 copy = item.copy();
        String all = "2 Axe axe 3 11 1 200 30 99 4 true 2 5 6 7 8 9";
        assertEquals(all, text(copy));
        // Changing the copy's level, health and name must leave the original's text exactly as
        // before.
        copy.levelUp();
        copy.health = 5;
        copy.name = "Other";
        assertEquals(all, text(item));
    }

    private static String text(Item2 i) {
        return i.type + " " + i.name + " " + i.label + " " + i.rarity + " " + i.power + " " + i.slot + " " + i.health
                + " " + i.mana + " " + i.cost + " " + i.level + " " + i.equipped + " " + i.grade + " " + i.tier
                + " " + i.quality + " " + i.durability + " " + i.attribute + " " + i.attributeValue;
    }

    @Test
    public void reducedHealthFollowsReducePercent() {
        Item2 item = item(0);
        item.health = 200;
        assertEquals(200, item.getReducedValue());
        // 25 percent off 200 gives 150. At 150 percent the value would go below zero, but the
        // expected result is 1.
        GameCanvas.reducePercent = 25;
        assertEquals(150, item.getReducedValue());
        GameCanvas.reducePercent = 150;
        assertEquals(1, item.getReducedValue());
    }
}
