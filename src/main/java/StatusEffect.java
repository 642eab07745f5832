/**
 * A status effect (buff or debuff) on an Actor.
 */
public final class StatusEffect {

    // Effect kinds, numbered in the order of the names below.
    static final int ES_BUFF_RETRIEVE_HP  = 0;
    static final int ES_BUFF_RETRIEVE_MP  = 1;
    static final int ES_DEBUFF_DIZZY      = 2;
    static final int ES_DEBUFF_SLOW       = 3;
    static final int ES_DEBUFF_TOXICOSIS  = 4;
    static final int ES_BUFF_DODGE        = 5;
    static final int ES_BUFF_PHY_CRIT     = 6;
    static final int ES_BUFF_MAG_CRIT     = 7;

    static {
        String[] names = {"ES_BUFF_RETRIEVE_HP", "ES_BUFF_RETRIEVE_MP", "ES_DEBUFF_DIZZY", "ES_DEBUFF_SLOW",
                "ES_DEBUFF_TOXICOSIS", "ES_BUFF_DODGE", "ES_BUFF_PHY_CRIT", "ES_BUFF_MAG_CRIT"};
    }

    /**
     * Set by start; tick reads it only after active is true.
     */
    public Actor owner;
    public short kind;
    public int tick;
    public int duration;
    public boolean fromPlayer;
    public boolean active;

    public StatusEffect(int kind) {
        this.kind = (short) kind;
    }

    public final void start(Actor target, boolean fromPlayer) {
        this.owner = target;
        this.fromPlayer = fromPlayer;
        // owner and fromPlayer are replaced on every call, but tick and duration are reset to 0
        // and 30 only when the effect is not already running, so a repeated start does not extend
        // it.
        if (!this.active) {
            this.active = true;
            this.tick = 0;
            this.duration = 30;
        }
    }

    // True for the buff kinds.
    public static boolean isBeneficialKind(int kind) {
        if (kind == ES_BUFF_RETRIEVE_HP) return true;
        if (kind == ES_BUFF_RETRIEVE_MP) return true;
        if (kind == ES_BUFF_DODGE) return true;
        if (kind == ES_BUFF_PHY_CRIT) return true;
        if (kind == ES_BUFF_MAG_CRIT) return true;
        return false;
    }

    public final void tick() {
        if (!this.active) return;
        // While the owner has flag 4 the tick counter is not advanced, so the effect resumes where
        // it stopped.
        if (owner.hasFlag(4)) return;
        // Debuff kinds act only when fromPlayer is true and regeneration kinds only when it is
        // false; any other pairing stays active but does nothing.
        if (fromPlayer) {
            if (this.kind == ES_DEBUFF_DIZZY) {
                if (this.tick == 0) {
                    GameCanvas.addObject(24, 0, true, this.owner, null);
                    this.owner.loadSprite((byte) 0);
                    this.owner.stunned = true;
                }
                // The post-increment compares the old value, so the stun ends on the call where
                // tick was 21, that is, on the 22nd tick.
                if (this.tick++ > 20) {
                    this.owner.stunned = false;
                    this.active = false;
                }
            }
            // The slow effect ends on the call where tick was 31, since duration is 30 after
            // start.
            if (this.kind == ES_DEBUFF_SLOW && this.tick++ > this.duration) {
                this.owner.stunned = false;
                this.active = false;
            }
            if (this.kind == ES_DEBUFF_TOXICOSIS) {
                // Poison deals 10 damage every fourth tick.
                if (this.tick % 4 == 0) {
                    this.owner.takeDamage(10);
                    Actor.showDamage(this.owner, null, 10, false, false);
                }
                if (this.tick++ > 30) {
                    this.active = false;
                }
            }
        } else {
            // Regeneration buffs, applied every 50 ticks
            if (this.kind == ES_BUFF_RETRIEVE_HP) {
                // Heals on the first tick, then every 50 ticks. These kinds never clear active
                // themselves, and the heal amount is element 7 of the owner's summed equipment
                // stats, or element 8 for mana.
                if (this.tick++ % 50 == 0) {
                    this.owner.healHp(this.owner.sumEquipStats()[7]);
                }
            }
            if (this.kind == ES_BUFF_RETRIEVE_MP) {
                if (this.tick++ % 50 == 0) {
                    this.owner.healMp(this.owner.sumEquipStats()[8]);
                }
            }
        }
    }
}
