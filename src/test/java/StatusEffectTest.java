/*
 * Drives StatusEffect on Actor fixtures, always calling start before tick, and checks the timing
 * of each kind. Dizzy and slow end with the stun cleared, poison hits every fourth tick, and
 * regeneration comes from equipped items and is capped. It also checks that flag bit 4 or a
 * missing start blocks any change, that a restart keeps the tick count, and which kinds count as
 * beneficial.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public final class StatusEffectTest {

    private static Actor actor(int hp, int maxHp) {
        Actor actor = new Actor();
        actor.name = "Foe";
        actor.hp = (short) hp;
        actor.maxHp = (short) maxHp;
        // A nonzero sprite lets the dizzy test see the effect switch it to 0.
        actor.sprite = 9;
        return actor;
    }

    private static Item2 item(int attribute, int value, boolean equipped) {
        Item2 item = new Item2();
        item.attribute = (byte) attribute;
        item.attributeValue = (byte) value;
        item.equipped = equipped;
        return item;
    }

    /**
     * Dizzy stuns and sets sprite 0 on the first tick, stays active through tick 21, and clears
     * both the stun and its active state on tick 22. Slow stays active through tick 31, ends on
     * tick 32, and also clears a stun that was set by hand.
     */
    @Test
    public void dizzyStunsUntilTick22AndSlowEndsAfterItsDuration() {
        Actor foe = actor(50, 50);
        StatusEffect dizzy = new StatusEffect(StatusEffect.ES_DEBUFF_DIZZY);
        dizzy.start(foe, true);
        dizzy.tick();
        assertTrue(foe.stunned);
        assertEquals(0, foe.sprite);
        for (int t = 2; t <= 21; t++) dizzy.tick();
        assertTrue(foe.stunned);
        assertTrue(dizzy.active);
        dizzy.tick();
        assertFalse(foe.stunned);
        assertFalse(dizzy.active);

        StatusEffect slow = new StatusEffect(StatusEffect.ES_DEBUFF_SLOW);
        foe.stunned = true;
        slow.start(foe, true);
        for (int t = 1; t <= 31; t++) slow.tick();
        assertTrue(slow.active);
        slow.tick();
        assertFalse(slow.active);
        assertFalse(foe.stunned);
    }

    @Test
    public void poisonHitsEveryFourthTickThenEnds() {
        // Hits land at ticks 1, 5, …, 29. Seven hits leave 5 hp, and the eighth is held at 0 by
        // takeDamage's Math.max.
        Actor foe = actor(75, 100); // the eighth hit would take it below 0
        StatusEffect poison = new StatusEffect(StatusEffect.ES_DEBUFF_TOXICOSIS);
        poison.start(foe, true);
        for (int t = 1; t <= 32; t++) {
            int before = foe.hp;
            assertTrue(poison.active);
            poison.tick();
            // Only ticks where t % 4 == 1 take 10 hp; every other tick leaves hp unchanged.
            assertEquals("tick " + t, (t % 4 == 1) ? Math.max(0, before - 10) : before, foe.hp);
        }
        assertEquals(0, foe.hp);
        assertFalse(poison.active);
    }

    @Test
    public void regenerationAtTicks1And51FromEquippedItemsCapped() {
        // The unequipped 20-point item is skipped by sumEquipStats, so HP healing is 5 and MP
        // healing is 3. At tick 1, hp 40 becomes 45 and mp 10 becomes 13. At tick 51, 50 is capped
        // to 48 and 16 to 14 by healHp and healMp.
        Actor hero = actor(40, 48);
        hero.mp = 10;
        hero.maxMp = 14;
        hero.items = new Item2[] {item(7, 5, true), item(7, 20, false), item(8, 3, true)};
        StatusEffect hp = new StatusEffect(StatusEffect.ES_BUFF_RETRIEVE_HP);
        StatusEffect mp = new StatusEffect(StatusEffect.ES_BUFF_RETRIEVE_MP);
        hp.start(hero, false);
        mp.start(hero, false);
        for (int t = 1; t <= 51; t++) {
            hp.tick();
            mp.tick();
            assertEquals("tick " + t, t < 51 ? 45 : 48, hero.hp);
            assertEquals("tick " + t, t < 51 ? 13 : 14, hero.mp);
        }
    }

    @Test
    public void flagFourOrNoStartChangesNothingAndRestartKeepsProgress() {
        Actor foe = actor(100, 100);
        // Bit 4 makes hasFlag(4) true. The test expects the effect to then do nothing: no damage,
        // and the tick counter stays at 0.
        foe.flags = 1 << 4;
        StatusEffect poison = new StatusEffect(StatusEffect.ES_DEBUFF_TOXICOSIS);
        poison.start(foe, true);
        poison.tick();
        assertEquals(100, foe.hp);
        assertEquals(0, poison.tick);

        foe.flags = 0;
        // An effect whose owner is set but that was never started must not touch hp when ticked.
        StatusEffect idle = new StatusEffect(StatusEffect.ES_DEBUFF_TOXICOSIS);
        idle.owner = foe;
        idle.tick();
        assertEquals(100, foe.hp);

        // With the flag cleared, two ticks raise the counter to 2, and calling start again must
        // not reset it.
        poison.tick();
        poison.tick();
        poison.start(foe, true);
        assertEquals(2, poison.tick);
    }

    @Test
    public void beneficialKinds() {
        // HP, MP, dizzy, slow, poison, dodge, physical and magic crit
        boolean[] buff = {true, true, false, false, false, true, true, true};
        // Kind numbers 0 to 7 follow the order in the comment above, and only 0, 1, 5, 6 and 7 are
        // beneficial.
        for (int kind = 0; kind < buff.length; kind++) {
            assertEquals(buff[kind], StatusEffect.isBeneficialKind(kind));
        }
    }
}
