/*
 * Robolectric tests that drive the app's screens by clicking views and reading their text,
 * checking the ordered screen and the random screen against the raw question file read directly.
 * Most tests build the main menu, click one of its two buttons to capture the intent it would
 * start, and then open the target screen with that intent, sometimes after overriding one extra.
 * On both screens button1 shows a new question in button4. In Base, button3 shows the answer in
 * button5; in random, button2 does.
 */
package com.Elrivia.obstetrician;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * This is the text the answer view shows while the answer is hidden. The tests expect it after
     * each new question and before any question is drawn.
     */
    static final String OCULTA = "¿........?";

    /**
     * The file is read as ISO-8859-1, one list entry per line, so even indexes hold questions and
     * the next odd index holds each question's answer.
     */
    static List<String> lines() throws Exception {
        return new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication()
                .getResources().openRawResource(R.raw.texto), "iso-8859-1")).lines().collect(Collectors.toList());
    }

    /** Clicks a menu button and returns the intent it starts. */
    static Intent menu(int button) {
        // setup() takes the activity through create, start and resume, so its click listeners are
        // in place before performClick.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        // This returns the intent the click asked to launch without running that activity; it is
        // null if nothing was started.
        return shadowOf(main).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The view clicked and the view read differ, because a button press changes what another view
     * displays.
     */
    static String click(Activity a, int id, int shown) {
        a.findViewById(id).performClick();
        return text(a, shown);
    }

    @Test
    public void splashOpensMenuAndFinishes() throws Exception {
        Activity splash = Robolectric.buildActivity(Cargando.class).setup().get();
        // Start.next idles the main looper for up to ten seconds, so a launch the splash posts
        // with a delay is still caught.
        Intent next = Start.next(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void menuOpensEachScreenWithAllFourExtras() {
        Intent base = menu(R.id.orden), random = menu(R.id.azar);
        assertEquals(Base.class.getName(), base.getComponent().getClassName());
        assertEquals(random.class.getName(), random.getComponent().getClassName());
        for (Intent i : new Intent[] { base, random }) {
            assertEquals(0, i.getIntExtra("param1", -1));
            assertTrue(i.hasExtra("param2"));
            assertEquals("Preguntas sobre nefrología", i.getStringExtra("param3"));
            assertEquals(0, i.getIntExtra("param4", -1));
        }
    }

    @Test
    public void baseWalksTheWholeFileInOrder() throws Exception {
        List<String> lines = lines();
        Base base = open(Base.class, menu(R.id.orden));
        assertEquals("Preguntas sobre nefrología", text(base, R.id.textView1));
        // The first answer is available before any Next, and each Next hides the answer again.
        assertEquals(lines.get(1), click(base, R.id.button3, R.id.button5));
        assertEquals(lines.get(2), click(base, R.id.button1, R.id.button4));
        assertEquals(OCULTA, text(base, R.id.button5));
        assertEquals(lines.get(3), click(base, R.id.button3, R.id.button5));
        // The loop starts at index 4 because index 2 is already showing, and each Next must show
        // the next even line.
        for (int i = 4; i < lines.size(); i += 2) {
            assertEquals(lines.get(i), click(base, R.id.button1, R.id.button4));
        }
        // Next stops on the last question rather than showing the empty line past the end.
        assertEquals(lines.get(lines.size() - 2), click(base, R.id.button1, R.id.button4));
        // The answer to the last question is the file's final line.
        assertEquals(lines.get(lines.size() - 1), click(base, R.id.button3, R.id.button5));
    }

    @Test
    public void basePreviousStopsAtTheFirstLine() throws Exception {
        List<String> lines = lines();
        Base base = open(Base.class, menu(R.id.orden));
        click(base, R.id.button1, R.id.button4);
        assertEquals(lines.get(0), click(base, R.id.button2, R.id.button4));
        assertEquals(lines.get(0), click(base, R.id.button2, R.id.button4));
        assertEquals(lines.get(2), click(base, R.id.button1, R.id.button4));
    }

    @Test
    public void baseReadsNothingForAnotherCode() {
        // With param4 set to 1 instead of 0, the screen shows placeholder text and logs a read
        // error under the tag "Ficheros".
        Base base = open(Base.class, menu(R.id.orden).putExtra("param4", 1));
        assertEquals("Pregunta", click(base, R.id.button1, R.id.button4));
        assertEquals(OCULTA, click(base, R.id.button3, R.id.button5));
        assertEquals("Error al leer fichero desde recurso raw", ShadowLog.getLogsForTag("Ficheros").get(0).msg);
    }

    @Test
    public void randomDrawsNewQuestionsWithTheirAnswersUntilTheEnd() throws Exception {
        List<String> lines = lines();
        random screen = open(random.class, menu(R.id.azar));
        assertEquals(OCULTA, click(screen, R.id.button2, R.id.button5));
        Set<String> drawn = new HashSet<>();
        // The loop makes half the line count minus 20 draws; with 56 lines that is 8 draws.
        for (int n = 0; n < lines.size() / 2 - 20; n++) {
            String question = click(screen, R.id.button1, R.id.button4);
            int line = lines.indexOf(question);
            // Set.add returns false on a repeat, so drawing the same question twice fails the
            // test.
            assertTrue(line >= 0 && line % 2 == 0 && drawn.add(question));
            assertEquals(OCULTA, text(screen, R.id.button5));
            assertEquals(lines.get(line + 1), click(screen, R.id.button2, R.id.button5));
        }
        // No toast may appear during those draws; the next Next must raise "Fin de preguntas".
        assertNull(ShadowToast.getLatestToast());
        click(screen, R.id.button1, R.id.button4);
        assertEquals("Fin de preguntas", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.button3).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void randomEndsWhenEveryQuestionOfAShortRangeIsDrawn() throws Exception {
        List<String> lines = lines();
        random screen = open(random.class, menu(R.id.azar).putExtra("param2", 4));
        Set<String> drawn = new HashSet<>();
        drawn.add(click(screen, R.id.button1, R.id.button4));
        drawn.add(click(screen, R.id.button1, R.id.button4));
        assertEquals(Set.of(lines.get(0), lines.get(2)), drawn);
        click(screen, R.id.button1, R.id.button4);
        assertEquals("Fin de preguntas", ShadowToast.getTextOfLatestToast());
    }
}
