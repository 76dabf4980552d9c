/*
 * Reaches Ttest's private widgets by reflection and works them without real clicks: press and
 * choose call the registered listeners directly, so each result is in place when the call returns.
 * run chooses the test type, appends data after each box's prompt and presses Go; value then reads
 * a number back from the results area ta2 by its label. Each test gets a fresh Ttest from start,
 * so no widget state carries over between tests.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

/**
 * Drives the calculator as main joins it (init, then the Go and Clear buttons and the Choice),
 * under Xvfb. Expected values are worked by hand; for even df the two-tailed p is
 * 1 - sin(theta)(1 + cos²(theta)/2 + ...) with theta = atan(|t|/sqrt(df)).
 */
public class TtestTest {
    /**
     * These are the exact first lines of the data boxes; run appends data after them, and the
     * switching and clear tests compare against them.
     */
    private static final String PROMPT_A = "Paste (Ctrl-v or Apple-v) data set A:\n";
    private static final String PROMPT_B = "Paste (Ctrl-v or Apple-v) data set B:\n";
    private static final String PROMPT_EM = "Input the expected mean at the bottom.\n";

    private Ttest calc;
    private TextArea taA, taB, ta2;

    @Before
    public void start() throws Exception {
        calc = new Ttest();
        calc.init();
        taA = (TextArea) field("taA");
        taB = (TextArea) field("taB");
        ta2 = (TextArea) field("ta2");
    }

    /**
     * getDeclaredField sees only fields declared in Ttest itself, so renaming a widget there
     * breaks these lookups; setAccessible opens private fields.
     */
    private Object field(String name) throws Exception {
        Field f = Ttest.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(calc);
    }

    private void press(String button) throws Exception {
        Button b = (Button) field(button);
        for (ActionListener l : b.getActionListeners())
            l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
    }

    /**
     * Choice.select does not fire item events by itself, so the listeners are called here with the
     * newly selected item.
     */
    private void choose(int type) throws Exception {
        Choice tt = (Choice) field("tt");
        tt.select(type);
        for (ItemListener l : tt.getItemListeners())
            l.itemStateChanged(new ItemEvent(tt, ItemEvent.ITEM_STATE_CHANGED, tt.getSelectedItem(), ItemEvent.SELECTED));
    }

    /** Pastes the data sets below the prompts, picks the type and presses Go. */
    private void run(int type, String a, String b) throws Exception {
        choose(type);
        // Data goes after the current text, so the prompt stays on the first line, and earlier
        // data stays too unless clear was pressed.
        taA.setText(taA.getText() + a);
        taB.setText(taB.getText() + b);
        press("bn");
    }

    private double value(String label) {
        // Pattern.quote keeps the label literal, \s* lets the number follow on the next line, and
        // \S+ takes one token; a missing label fails and shows the whole output.
        Matcher m = Pattern.compile(Pattern.quote(label) + "\\s*(\\S+)").matcher(ta2.getText());
        assertTrue(ta2.getText(), m.find());
        return Double.parseDouble(m.group(1));
    }

    /**
     * Labels are matched exactly as the results show them; df must match exactly, t and p within
     * the given tolerances, and valid data must leave no warning.
     */
    private void assertResults(double t, int df, double meanA, double meanB, double p) {
        assertEquals(t, value("T score:"), 1e-4);
        assertEquals(df, value("Degree of Freedom:"), 0);
        assertEquals(meanA, value("Mean A:"), 1e-6);
        assertEquals(meanB, value("Maen B:"), 1e-6);
        assertEquals(p, value("p-value:"), 1e-5);
        assertFalse(ta2.getText(), ta2.getText().contains("Warning"));
    }

    @Test
    public void independentDataSets() throws Exception {
        // s2 is 2.5 in both, so sp = sqrt(2.5) and t = -2 / sqrt(2.5) / sqrt(2/5) = -2.
        run(0, "1 2 3 4 5", "3\n4\n5\n6\n7");
        // For even df 8: sin(theta) = 2/sqrt(12), cos² = 2/3, and the four series terms 1 + 1/3 +
        // 1/6 + 0.0926 sum to 1.5926, so p = 1 - 0.9195 = 0.0805.
        assertResults(-2, 8, 3, 5, 0.0805162);
    }

    @Test
    public void singleDataSetAgainstExpectedMean() throws Exception {
        // t = (3 - 1) / sqrt(2.5) * sqrt(5) = 2·sqrt(2); p = 1 - sqrt(2/3)·(7/6).
        ((TextField) field("em")).setText("1");
        run(1, "1 2 3 4 5", "");
        // Mean B reports the expected mean typed into em.
        assertResults(2.828427, 4, 3, 1, 0.0474170);
    }

    @Test
    public void pairedDataSets() throws Exception {
        // A - B = {-1,0,-1,-2,-1}: mean -1, s2 0.5, t = -sqrt(10); p = 1 - sqrt(5/7)·(8/7).
        run(2, "1 2 3 4 5", "2 2 4 6 6");
        assertResults(-3.162278, 4, 3, 4, 0.0341089);
    }

    @Test
    public void twoTailedPIsTwiceOneTailed() throws Exception {
        run(0, "1 2 3 4 5", "3 4 5 6 7");
        double twoTailed = value("p-value:");
        // run appends to the boxes, so they are cleared between the two runs.
        press("clear");
        run(3, "1 2 3 4 5", "3 4 5 6 7");
        assertEquals(0.0402581, value("p-value:"), 1e-6);
        assertEquals(twoTailed, 2 * value("p-value:"), 1e-6);
    }

    @Test
    public void switchingTypeKeepsDataAndSwapsPrompts() throws Exception {
        Label le = (Label) field("le");
        TextField em = (TextField) field("em");
        taA.setText(PROMPT_A + "1 2 3");
        taB.setText(PROMPT_B + "4 5");
        choose(1);
        assertEquals(PROMPT_A + "1 2 3", taA.getText());
        // Only the prompt line of B changes; the data under it is kept.
        assertEquals(PROMPT_EM + "4 5", taB.getText());
        assertTrue(ta2.getText().startsWith("Tests differences in means between one data set and expected mean."));
        assertTrue(le.isVisible() && em.isVisible());
        choose(5);
        assertEquals(PROMPT_A + "1 2 3", taA.getText());
        assertEquals(PROMPT_B + "4 5", taB.getText());
        assertTrue(ta2.getText().startsWith("Tests differences in means between two paired data sets."));
        assertFalse(le.isVisible() || em.isVisible());
    }

    @Test
    public void clearResetsBoxesResultsAndExpectedMean() throws Exception {
        TextField em = (TextField) field("em");
        em.setText("2");
        // After clear, B shows the expected-mean prompt again, so clear keeps the chosen type 4.
        run(4, "1 2 3 4 5", "");
        press("clear");
        assertEquals(PROMPT_A, taA.getText());
        assertEquals(PROMPT_EM, taB.getText());
        assertEquals(" ", ta2.getText());
        assertEquals("0", em.getText());
    }

    @Test
    public void warnings() throws Exception {
        run(0, "1 2 3 4", "2 3 4 5");
        assertTrue(ta2.getText(), ta2.getText().startsWith("T score:"));
        assertTrue(ta2.getText(), ta2.getText().endsWith("\n\nWarning: check data."));

        // A refused token gets no results from the earlier data; a missing set or a paired A
        // longer than B gets only the warning.
        press("clear");
        run(0, "1 2 x 4 5", "3 4 5 6 7");
        assertOnlyWarnings("\n\nWarning: data not in the required format.\n\nWarning: check data.");
        press("clear");
        run(0, "1 2 3 4 5", "");
        assertOnlyWarnings("\n\nWarning: check data.");
        press("clear");
        run(2, "1 2 3 4 5 6", "1 2 3 4 5");
        assertOnlyWarnings("\n\nWarning: check data.");
    }

    /**
     * No results line may appear, and the output must end with exactly these warnings.
     */
    private void assertOnlyWarnings(String warnings) {
        assertFalse(ta2.getText(), ta2.getText().contains("T score:"));
        assertTrue(ta2.getText(), ta2.getText().endsWith(warnings));
    }
}
