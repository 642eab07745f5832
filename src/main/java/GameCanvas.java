/**
 * The game's screen. Stand-in: there is no screen here, so effect objects are printed.
 */
public final class GameCanvas {

    // Percent by which Item2.getReducedValue() lowers an item's health.
    public static int reducePercent;

    // Puts effect object type on the screen at owner; the stand-in prints one line.
    public static void addObject(int type, int value, boolean flag, Actor owner, Actor target) {
        // Only type and owner are printed; value, flag and target have no effect here.
        System.out.println("object " + type + " at " + owner.name);
    }
}
