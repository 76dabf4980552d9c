/**
 * A caller of the library: a few MyMath calls with their results, then Err's window, whose
 * closing ends the program.
 */
public class LibraryCaller {

    public static void main(String[] args) {
        double[] a = {1, 2, 3};
        System.out.println("mean " + MyMath.mean(a) + ", s2 " + MyMath.s2(a));
        System.out.println("pearson " + MyMath.pearson(a, new double[] {2, 4, 6}));
        Err err = new Err("Warning: check data.");
        err.setVisible(true);
    }
}
