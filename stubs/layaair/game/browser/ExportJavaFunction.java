package layaair.game.browser;

/**
 * Stand-in for the LayaAir engine's bridge to the game's JavaScript: prints each call, so a run and a
 * test can read what the game hears.
 */
public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> cls, String function, Object value) {
        // This stub only prints the call, whereas the LayaAir engine's CallBackToJS hands the
        // value to the named callback in the game's JavaScript.
        System.out.println("JS <- " + cls.getSimpleName() + "." + function + "(" + value + ")");
    }
}
