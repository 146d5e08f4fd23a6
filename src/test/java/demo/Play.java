/*
 * Launches the app through GameHost, answers queued dialogs, then makes each js call by reflection
 * and prints its result, answering dialogs again after each call. System properties choose release
 * mode, denied permissions, the calls and the dialog answers.
 */
package demo;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * Starts the app and plays the game's part, for a run by hand (surefire's own pattern leaves it out):
 * mvn -q test -Dtest=Play -Djs="getName;pay 1" [-Ddeny=true] [-Drelease=true] [-Ddialog="ok 12;cancel"]
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() throws Exception {
        // Boolean.getBoolean reads the system property, so without -Drelease=true the run stays in
        // test mode.
        CrossInterfaceImpl.isTest = !Boolean.getBoolean("release");
        GameHost host = new GameHost();
        // A blank entry, including the single one an unset property gives, stops all answering
        // from there on.
        Deque<String> answers = new ArrayDeque<String>(Arrays.asList(System.getProperty("dialog", "").split(";")));
        Activity main = host.launch(!Boolean.getBoolean("deny"));
        System.out.println("main screen: " + main.getClass().getName());
        answerDialogs(host, answers);
        for (String call : System.getProperty("js", "").split(";")) {
            // Limit 2 keeps everything after the first space as one argument: "pay 1" calls pay
            // with "1", and "getName" calls it with none.
            String[] words = call.trim().split(" ", 2);
            if (!words[0].isEmpty()) {
                System.out.println(call.trim() + " -> " + js(words[0], Arrays.copyOfRange(words, 1, words.length)));
                answerDialogs(host, answers);
            }
        }
    }

    /** Each answer is "ok" or "cancel", then what to type, if anything. */
    private static void answerDialogs(GameHost host, Deque<String> answers) {
        while (!answers.isEmpty() && !answers.peek().isBlank()) {
            String[] answer = answers.peek().trim().split(" ", 2);
            // With no dialog showing, the answer stays queued for the next call.
            if (!host.answer(answer.length > 1 ? answer[1] : null, "ok".equals(answer[0]))) {
                return;
            }
            System.out.println("dialog <- " + answers.poll().trim());
        }
    }

    /** Calls the CrossInterfaceImpl static as the game's JavaScript would, taking its String form where there is one. */
    private static Object js(String name, String[] args) throws Exception {
        Method found = null;
        for (Method method : CrossInterfaceImpl.class.getMethods()) {
            // Among overloads with the right count, one whose first parameter is String wins,
            // whatever order getMethods returns them in.
            if (method.getName().equals(name) && method.getParameterCount() == args.length
                    && (found == null || method.getParameterTypes()[0] == String.class)) {
                found = method;
            }
        }
        if (found == null) {
            return "no such call";
        }
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Class<?> type = found.getParameterTypes()[i];
            // Only int and double are parsed; any other parameter gets the text as it is.
            values[i] = type == int.class ? Integer.valueOf(args[i]) : type == double.class ? Double.valueOf(args[i]) : args[i];
        }
        Object result = found.invoke(null, values);
        GameHost.idle();
        return result;
    }
}
