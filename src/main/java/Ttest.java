/*
 * Runs a Student t-test calculator, either as an applet or as its own window through main. init
 * builds two paste areas, a test chooser, an output area and an expected-mean field, then wires Go
 * to go, Clear to clear and the chooser to a prompt swap. go calls getInput to turn both areas
 * into dataA and dataB. It then writes the t score, degrees of freedom, means and p-value, and
 * checkStatus appends any warning. The fields start and startB must always hold the prompt
 * currently shown, because getInput and the chooser listener strip exactly that text before
 * reading data.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;

public class Ttest extends Applet {
    private TextArea taA = new TextArea(8,4);
    private TextArea taB = new TextArea(8,4);
    private TextArea ta2 = new TextArea(8, 8);
    private Button bn = new Button("Go"), clear = new Button("Clear");
    private String start, startB;
    /**
     * Prompts for area A, indexed by the chooser's selected index in the same order as types,
     * startsB and explns.
     */
    private final String[] starts = { "Paste (Ctrl-v or Apple-v) data set A:\n",
				      "Paste (Ctrl-v or Apple-v) data set A:\n",
				      "Paste (Ctrl-v or Apple-v) data set A:\n",
				      "Paste (Ctrl-v or Apple-v) data set A:\n",
				      "Paste (Ctrl-v or Apple-v) data set A:\n",
				      "Paste (Ctrl-v or Apple-v) data set A:\n"};
    /**
     * Prompts for area B; the one-sample entries at indexes 1 and 4 ask for the expected mean
     * instead of data.
     */
    private final String[] startsB = { "Paste (Ctrl-v or Apple-v) data set B:\n",
				       "Input the expected mean at the bottom.\n",
				       "Paste (Ctrl-v or Apple-v) data set B:\n",
				       "Paste (Ctrl-v or Apple-v) data set B:\n",
				       "Input the expected mean at the bottom.\n",
				       "Paste (Ctrl-v or Apple-v) data set B:\n"};
    /**
     * Frame size used only by main.
     */
    private static int appletW = 500, appletH = 450;
    private double[] x, y;
    private Choice tt = new Choice();
    private String[] types = { "t-Test of independent data sets (two samples, two-tailed)",
       "t-Test of single data set and expected mean (one sample, two-tailed)",
       "t-Test of paired data sets (two samples, two-tailed)",
       "t-Test of independent data sets (two samples, one-tailed)",
       "t-Test of single data set and expected mean (one sample, one-tailed)",
       "t-Test of paired data sets (two samples, one-tailed)"};
    private String[] explns = {

 "Tests differences in means between two independent data sets.\n" +
 "The two data sets may have different number of samples.\n" +
 "p<0.05 suggests means are different.\n\n"+
 "Null hypothesis for two-tailed: mu(A) = mu(B).\n" +
 "Alternative hypothesis for two0-tailed: mu(A) not = mu(B).",

 "Tests differences in means between one data set and expected mean.\n" +
 "p<0.05 suggests means are different.\n\n" +
 "Null hypothesis for two-tailed: mu(A) = Expected.\n" +
 "Alternative hypothesis for two-tailed: mu(A) not = Expected.",

 "Tests differences in means between two paired data sets.\n" +
 "The two data sets must have the same number of samples\n" +
 "and ordered such that the n-th sample of data set A is paired with " +
 "the n-th sample of the data set B.\n" +
 "p<0.05 suggests means are different.\n\n" +
 "Null hypothesis for two-tailed: mu(A) = mu(B).\n" +
 "Alternative hypothesis for two-tailed: mu(A) not = mu(B)",

 "Tests differences in means between two independent data sets.\n" +
 "The two data sets may have different number of samples.\n" +
 "p<0.05 suggests means are different: mu(A) > mu(B) or mu(A) < mu(B).\n\n"+
 "Null hypothesis for one-tailed: mu(A) = mu(B).\n" +
 "Alternative hypothesis for one-tailed: mu(A) > mu(B) or mu(A) < mu(B).",

 "Tests differences in means between one data set and expected mean.\n" +
 "p<0.05 suggests means are different:  mu(A) > Expected or mu(A) < Expected.\n\n" +
 "Null hypothesis for one-tailed: mu(A) = Expected.\n" +
 "Alternative hypothesis for one-tailed: mu(A) > Expected or mu(A) < Expected.",

 "Tests differences in means between two paired data sets.\n" +
 "The two data sets must have the same number of samples\n" +
 "and ordered such that the n-th sample of data set A is paired with " +
 "the n-th sample of the data set B.\n" +
 "p<0.05 suggests means are different: mu(A) > mu(B) or mu(A) < mu(B).\n\n" +
 "Null hypothesis for one-tailed: mu(A) = mu(B).\n" +
 "Alternative hypothesis for one-tailed: mu(A) > mu(B) or mu(A) < mu(B)."};

    private double[] dataA, dataB;
    private Label le = new Label("Expected mean");
    private TextField em = new TextField(6);

    /**
     * Lays out the panels and listeners, then calls clear so start and startB are set before the
     * chooser listener or getInput calls indexOf on them, which would throw on null.
     */
    public void init() {

	for ( int i = 0; i < types.length; i++)
	    tt.add(types[i]);

	Container container1 = new Panel();
	container1.setLayout(new BorderLayout());

	Container container2 = new Panel();
	container2.setLayout(new GridLayout(1, 2));
	container2.add(taA);
	container2.add(taB);

 	container1.add(container2, BorderLayout.NORTH);
	container1.add(tt, BorderLayout.CENTER);
	container1.add(ta2, BorderLayout.SOUTH);

	Container container3 = new Panel();
	container3.add(le);
	container3.add(em);
	em.setText("0");
	container3.add(bn);
	container3.add(clear);

	setLayout(new BorderLayout());
	add(container1, BorderLayout.CENTER);
	add(container3, BorderLayout.SOUTH);

	bn.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e) {
		    go();
		}});
	clear.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e) {
		    clear();
		}});
	// Swapping test types replaces only the old prompt line, so pasted numbers survive: text
	// "Paste ... A:\n1 2 3" becomes the new prompt plus "1 2 3"; if the old prompt was edited
	// away, the whole text is kept after the new prompt.
	tt.addItemListener(new ItemListener(){
		public void itemStateChanged(ItemEvent e) {
		    int type = tt.getSelectedIndex();
		    String text = taA.getText();

		    // keep the user's data, swap only the prompt line
		    int index = text.indexOf(start, 0);
		    if (index > -1)
			index += start.length();
		    else
			index = 0;
		    start = starts[type];
		    taA.setText(start + text.substring(index, text.length()));
		    text = taB.getText();
		    index = text.indexOf(startB, 0);
		    if (index > -1)
			index += startB.length();
		    else
			index = 0;
		    startB = startsB[type];
		    taB.setText(startB + text.substring(index, text.length()));
		    ta2.setText(explns[type]);

		    // Only the one-sample types read the expected-mean field, so it is shown only for
		    // them.
		    if ((type == 1)|(type ==4)) {
			le.setVisible(true);
			em.setVisible(true);
		    }
		    else {
			le.setVisible(false);
			em.setVisible(false);
		    }
		}});
	clear();
    }

    public void go() {
	getInput();
	int type = tt.getSelectedIndex();
	// Without data set A, or B for the two-sample types, or with a paired A longer than B, nothing
	// can be computed, so only checkStatus's warning is added below the earlier text.
	if ((dataA == null)||((dataB == null)&&(type != 1)&&(type != 4))
	    ||(((type == 2)||(type == 5))&&(dataA.length > dataB.length))) {
	    checkStatus(type, dataA, dataB);
	    return;
	}
	// t and df are evaluated again for the p-value; results are cast to float to shorten the
	// printed digits.
	ta2.setText("T score:  "+
		    (float)t(dataA, dataB, type)+
		    "\n"+
		    "Degree of Freedom: "+
		    df(dataA, dataB, type)+
		    "\n"+
		    "Mean A: "+
		    (float)mean(dataA)+
		    "\n"+
		    "Maen B: "+
		    (float)mean(dataB, type)+
		    "\n"+
		    "p-value: "+
		    (float)pvalue(t(dataA, dataB, type), df(dataA, dataB, type), type)+
		    "\n");
	// The results are shown even when the sets are small; checkStatus then only appends a warning
	// under them.
	checkStatus(type, dataA, dataB);
    }

    /**
     * For one-sample types the second mean is the typed expected value, so a null B array is never
     * read there.
     */
    public double mean(double[] a, int type) {
	if ((type == 1)|(type == 4))
	    return new Double(em.getText()).doubleValue();
	else
	    return mean(a);
    }

    /**
     * An empty array returns 0 instead of dividing by zero.
     */
    public double mean(double[] a) {
	double x = 0;
	for (int i = 0; i < a.length; i++)
	    x += a[i];
	if (a.length > 0)
	    x /= a.length;
	return x;
    }

    /**
     * Types 0 to 2 are two-tailed and double the one-tail area: a single-tail value of 0.03 gives
     * 0.06.
     */
    public double pvalue(double t, int df, int type) {
	if (type < 3)
	    return 2*pvalue(t, df);
	else
	    return pvalue(t, df);
    }

    /**
     * Folds the result of Statistics.tCdf onto the smaller tail, so a value of 0.97 becomes 0.03
     * and the sign of t does not matter.
     */
    public double pvalue(double t, int df){
	double p = Statistics.tCdf(t, df);
	if (p > 0.5)
	    p = 1-p;
	return p;
    }

    /**
     * Independent sets divide the mean difference by sp and by sqrt(1/na+1/nb), which is
     * sqrt(0.4)≈0.632 for five values each. The one-sample form scales by sqrt(n). The paired form
     * applies that same formula to the element-wise differences from MyMath.array_minus.
     */
    public double t(double[] a, double[] b, int type) {
	double t = 0;
	if ((type == 0)|(type == 3))
	    t = (MyMath.mean(a)-MyMath.mean(b))/sp(a, b)/Math.sqrt(1./a.length+1./b.length);
	else if ((type == 1)|(type == 4)) {
	    double expected = new Double(em.getText()).doubleValue();
	    t = (MyMath.mean(a)-expected)/Math.sqrt(MyMath.s2(a))*Math.sqrt(a.length);
	}
	else if ((type == 2)|(type == 5))
	    t = MyMath.mean(MyMath.array_minus(a, b))/Math.sqrt(MyMath.s2(MyMath.array_minus(a, b)))*Math.sqrt(a.length);
	return t;
    }

    /**
     * Independent sets lose one degree per set, so 5 and 7 values give 10; the one-sample and
     * paired types give n-1, for example 4 for five values or five pairs.
     */
    public int df(double[] a, double[] b, int type) {
	int df = 0;
	if ((type == 0)|(type == 3))
	    df = a.length+b.length-2;
	else if ((type == 1)|(type == 4))
	    df = a.length-1;
	else if ((type == 2)|(type == 5))
	    df = a.length-1;
	return df;
    }

    /**
     * Pools the two sets by weighting each MyMath.s2 result by its length minus one and dividing
     * by the total length minus two, then takes the square root.
     */
    public double sp(double[] a, double[] b) {
	return Math.sqrt(((a.length-1)*MyMath.s2(a)+(b.length-1)*MyMath.s2(b))/(a.length+b.length-2));
    }

    /**
     * Each type needs at least five values per set. For the one-sample types, any value pasted
     * into B also triggers the warning. Paired sets must also have equal lengths.
     */
    public void checkStatus(int type, double[] a, double[] b) {

	if ((type == 0)|(type == 3)) {
	    if ((a == null)||(b == null)||(a.length < 5)||(b.length < 5))
		err("Warning: check data.");
	} else if ((type == 1)|(type == 4)) { // check data
	    if ((a == null)||(b != null)||(a.length < 5))
		err("Warning: check data.");
	} else if ((type == 2)|(type == 5)) { // check data
	    if ((a == null)||(b == null)||(a.length < 5)||(b.length < 5)||(a.length != b.length))
		err("Warning: check data.");
	}
    }

    /**
     * Resets both prompts to the current type, so start and startB stay in step with what the
     * areas show.
     */
    public void clear() {
	start = starts[tt.getSelectedIndex()];
	startB = startsB[tt.getSelectedIndex()];
	taA.setText(start);
	taB.setText(startB);
	// A single space rather than empty text, so err always appends after existing content.
	ta2.setText(" ");
	em.setText("0");
    }

    /**
     * Strips the current prompt, then splits each area on whitespace and parses every token as a
     * Double.
     */
    public void getInput() {
	String text = taA.getText();
	if (text.indexOf(start) > -1)
	    text = text.substring(text.indexOf(start)+start.length());
	StringTokenizer st = new StringTokenizer(text);

	// Slot 0 collects set A and slot 1 collects set B.
	VectorDouble[] vector = new VectorDouble[2];
	boolean successful = true;
        for(int i = 0; i < vector.length; i++)
	    vector[i] = new VectorDouble(1000);

	while (st.hasMoreTokens()) {
	    try {
		vector[0].addElement(new Double(st.nextToken()));
	    }
	    catch (Exception e) {
		// Any bad token leaves dataA and dataB null, so go() writes no results.
		successful = false;
		err("Warning: data not in the required format.");
	    }
	}

	text = taB.getText();
	if (text.indexOf(startB) > -1)
	    text = text.substring(text.indexOf(startB)+startB.length());
	st = new StringTokenizer(text);
	while (st.hasMoreTokens()) {
	    try {
		vector[1].addElement(new Double(st.nextToken()));
	    }
	    catch (Exception e) {
		successful = false;
		err("Warning: data not in the required format.");
	    }
	}

	// Both arrays are reset on every call, so an empty area leaves its set null, which go treats
	// as missing data.
	dataA = dataB = null;
	if (successful) {
	    if (vector[0].size() > 0) {
		dataA = new double[vector[0].size()];
		for (int i = 0; i < vector[0].size(); i++)
		    dataA[i] = vector[0].get(i);
	    }
	    if (vector[1].size() > 0) {
		dataB = new double[vector[1].size()];
		for (int i = 0; i < vector[1].size(); i++)
		    dataB[i] = vector[1].get(i);
	    }
	}
    }

    /**
     * Appends rather than replaces, so warnings from getInput and checkStatus accumulate under
     * earlier output.
     */
    public void err(String s) {
	ta2.setText(ta2.getText()+"\n\n"+s);
    }

    /**
     * Calls init by hand, because no applet container runs it here, and places the panel in a
     * Frame.
     */
    public static void main(String[] args) {
        Ttest panel = new Ttest();
        panel.init();
        final Frame frame = new Frame();
        frame.addWindowListener( new WindowAdapter() {
                public void windowClosing( WindowEvent e ) { frame.dispose(); }
            } );
        frame.setTitle("t-Test Calculator");
        frame.add( panel, BorderLayout.CENTER );
        frame.setSize( appletW, appletH );
        // Centres the frame: on a 1280×800 screen the 500×450 frame goes to (390, 175).
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        frame.setLocation(
		(d.width - frame.getSize().width) / 2,
		(d.height - frame.getSize().height) / 2
		);
        frame.setVisible( true );
        // The icon path is relative, so it is looked up from the working directory.
        frame.setIconImage(Toolkit.getDefaultToolkit().getImage("icon.gif"));
        frame.show();
   }
}
