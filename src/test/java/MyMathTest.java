/*
 * Pins MyMath's static helpers to small inputs that can be checked by hand, one test per group of
 * helpers, sharing only the tolerance E. Some assertions also fix whether a helper works in place
 * (normalize, sort, sortBbyA) or leaves its input alone (s_rank), and what empty or mismatched
 * input returns.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * One test a job of MyMath, with the worked values its comments give.
 */
public class MyMathTest {
    private static final double E = 1e-6;

    @Test
    public void descriptiveStatistics() {
        double[] a = {1, 2, 3};
        assertEquals(2, MyMath.mean(a), E);
        assertEquals(0, MyMath.mean(new double[0]), 0);
        // For {1,2,3} the squared deviations sum to 2, so std and variance divide by n = 3
        // (sqrt(2/3) and 2/3), while s2 divides by n-1 = 2, giving 1.
        assertEquals(Math.sqrt(2. / 3), MyMath.std(a), E);
        assertEquals(1, MyMath.s2(a), E);
        assertEquals(2. / 3, MyMath.variance(a), E);
    }

    @Test
    public void vectorAndMatrixArithmetic() {
        assertEquals(32, MyMath.dot_product(new double[] {1, 2, 3}, new double[] {4, 5, 6}), E);
        assertEquals(0, MyMath.dot_product(new double[] {1, 2}, new double[] {1, 2, 3}), 0);
        double[] v = {3, 4};
        // normalize scales the array in place and returns the same reference; the expected values
        // divide by sqrt((9+16)/2) = sqrt(12.5), the root of the mean square.
        assertSame(v, MyMath.normalize(v));
        assertArrayEquals(new double[] {3 / Math.sqrt(12.5), 4 / Math.sqrt(12.5)}, v, E);
        assertArrayEquals(new double[] {0.5, -2}, MyMath.array_divid(new double[] {1, 4}, new double[] {2, -2}), E);
        assertArrayEquals(new double[] {0.5, 2}, MyMath.array_dividABS(new double[] {1, 4}, new double[] {2, -2}), E);
        assertArrayEquals(new double[] {4, -1}, MyMath.array_minus(new double[] {5, 3}, new double[] {1, 4}), E);
        double[][] t = MyMath.transpose(new double[][] {{1, 2, 3}, {4, 5, 6}});
        assertArrayEquals(new double[][] {{1, 4}, {2, 5}, {3, 6}}, t);
        assertArrayEquals(new double[][] {{1, 64}, {8, 125}}, MyMath.cube(new double[][] {{1, 4}, {2, 5}}));
        assertArrayEquals(new double[] {-8, 27}, MyMath.cube(new double[] {-2, 3}), E);
        assertEquals(2, MyMath.cube_root(8), 1e-5);
        assertEquals(-3, MyMath.cube_root(-27), 1e-5);
        assertEquals(0, MyMath.cube_root(0), 0);
        // The arguments are the start index and the count: from index 1 take 2 values, and a count
        // of 0 gives an empty array.
        assertArrayEquals(new double[] {2, 3}, MyMath.sub_array(new double[] {1, 2, 3, 4}, 1, 2), E);
        assertEquals(0, MyMath.sub_array(new double[] {1, 2}, 1, 0).length);
        assertEquals(-1, MyMath.min(new double[] {2, -1, 5}), 0);
        assertEquals(5, MyMath.max(new double[] {2, -1, 5}), 0);
    }

    @Test
    public void chiSquare() {
        // Expected counts 12, 18 for X and 28, 42 for Y.
        double[] x = {10, 20}, y = {30, 40};
        // Row totals are 30 and 70 and column totals 40 and 60, over 100; each cell is 2 off its
        // expected count, so each term is 4 over that count, about 0.794 in all.
        assertEquals(4. / 12 + 4. / 18 + 4. / 28 + 4. / 42, MyMath.chiSquare(x, y), E);
        // With true the statistic becomes a yes/no answer: about 0.794 gives false, while {10,30}
        // against {30,10}, every cell 10 off an expected 20 for a statistic of 20, gives true.
        assertFalse(MyMath.chiSquare(x, y, true));
        assertTrue(MyMath.chiSquare(new double[] {10, 30}, new double[] {30, 10}, true));
        // chiSquareE takes observed and expected counts directly: each is 5 off 15, giving 25/15
        // twice; with {20,10} as expected the statistic is 100/20 twice, 10, which tests true.
        assertEquals(25. / 15 + 25. / 15, MyMath.chiSquareE(new double[] {10, 20}, new double[] {15, 15}), E);
        assertFalse(MyMath.chiSquareE(new double[] {10, 20}, new double[] {15, 15}, true));
        assertTrue(MyMath.chiSquareE(new double[] {10, 20}, new double[] {20, 10}, true));
    }

    @Test
    public void sorting() {
        double[] d = {3, -1, 2, 2, 0};
        MyMath.sort(d);
        assertArrayEquals(new double[] {-1, 0, 2, 2, 3}, d, 0);
        int[] n = {5, 1, 4, 1};
        MyMath.sort(n);
        assertArrayEquals(new int[] {1, 1, 4, 5}, n);

        String[] labels = {"c", "a", "b"};
        int[] keys = {3, 1, 2};
        // The keys are sorted ascending in place, and the first array is reordered to match, for
        // both String and double companions.
        MyMath.sortBbyA(labels, keys);
        assertArrayEquals(new String[] {"a", "b", "c"}, labels);
        assertArrayEquals(new int[] {1, 2, 3}, keys);

        labels = new String[] {"c", "a", "b"};
        double[] dkeys = {0.3, 0.1, 0.2};
        MyMath.sortBbyA(labels, dkeys);
        assertArrayEquals(new String[] {"a", "b", "c"}, labels);
        assertArrayEquals(new double[] {0.1, 0.2, 0.3}, dkeys, 0);

        double[] b = {30, 10, 20};
        keys = new int[] {3, 1, 2};
        MyMath.sortBbyA(b, keys);
        assertArrayEquals(new double[] {10, 20, 30}, b, 0);

        labels = new String[] {"c", "a", "b"};
        b = new double[] {30, 10, 20};
        keys = new int[] {3, 1, 2};
        MyMath.sortBCbyA(labels, b, keys);
        assertArrayEquals(new String[] {"a", "b", "c"}, labels);
        assertArrayEquals(new double[] {10, 20, 30}, b, 0);
        assertArrayEquals(new int[] {1, 2, 3}, keys);
    }

    @Test
    public void arrayPercentile() {
        // Sorted 1..10 in groups 1..3, 4..6 and 7..10.
        assertArrayEquals(new double[] {2, 5, 8.5}, MyMath.array_percentile(new double[] {10, 9, 8, 7, 6, 5, 4, 3, 2, 1}, 3), E);
        assertArrayEquals(new double[] {2.5}, MyMath.array_percentile(new double[] {4, 1, 3, 2}, 1), E);
        assertArrayEquals(new double[] {0, 0, 0}, MyMath.array_percentile(new double[] {1, 2, 3}, 3), 0);
    }

    @Test
    public void correlation() {
        assertEquals(1, MyMath.pearson(new double[] {1, 2, 3}, new double[] {2, 4, 6}), E);
        // pearson_a gives the absolute value, so a perfect falling line reads as 1.
        assertEquals(1, MyMath.pearson_a(new double[] {1, 2, 3}, new double[] {6, 4, 2}), E);
        // Fisher bounds: atanh(0.5) ≈ 0.549 plus or minus 1.96/sqrt(28-3) = 0.392 gives 0.157 and
        // 0.941, whose tanh values are 0.156 and 0.736.
        double[] ci = MyMath.pearson_civ(0.5, 28, 1.96);
        assertEquals(0.156, ci[0], 1e-3);
        assertEquals(0.736, ci[1], 1e-3);
        assertArrayEquals(new double[] {1, 1}, MyMath.pearson_civ(1, 28, 1.96), 0);
        assertArrayEquals(new double[] {0, 1}, MyMath.pearson_civ(0.5, 2, 1.96), 0);
        // atanh(0.5)·sqrt(25) is 2.75, atanh(0.3)·5 is 1.55.
        assertTrue(MyMath.p_z(0.5, 28));
        assertFalse(MyMath.p_z(0.3, 28));
        assertEquals(-1, MyMath.spearman(new double[] {10, 20, 30}, new double[] {30, 20, 10}), E);
        double[] x = {5, 1, 5};
        // Tied values share the mean of their ranks, with 2 and 3 giving 2.5, and the input array
        // is left unsorted.
        assertArrayEquals(new double[] {2.5, 1, 2.5}, MyMath.s_rank(x), 0);
        assertArrayEquals(new double[] {5, 1, 5}, x, 0);
        // The table gives 0.8 for N = 5; above 28 values |r|·sqrt(N-1) is set against 1.55.
        assertTrue(MyMath.s_z(0.9, 5));
        assertFalse(MyMath.s_z(0.8, 5));
        assertTrue(MyMath.s_z(0.3, 30));
        assertFalse(MyMath.s_z(0.2, 30));
    }

    @Test
    public void matrixComparison() {
        double[][] m = {{1, 2}, {3, 4}};
        int[] order = {1, 0};
        // The order {1,0} swaps the rows; with true the columns are reordered as well, and with
        // false only the rows are.
        assertArrayEquals(new double[][] {{4, 3}, {2, 1}}, MyMath.sort_matrix(order, m, true));
        assertArrayEquals(new double[][] {{3, 4}, {1, 2}}, MyMath.sort_matrix(order, m, false));
        // Three of the four entries agree within 0.5 and 4 against 9 does not, giving 0.75.
        assertEquals(0.75, MyMath.cmp_matrix(m, new double[][] {{1, 2}, {3, 9}}, 0.5), E);
        assertEquals(0, MyMath.cmp_matrixP(new double[][] {{1, 2, 3}, {1, 2, 3}}, new double[][] {{2, 4, 6}, {3, 2, 1}}), E);
        assertEquals(1, MyMath.cmp_matrixD(m, m), E);
        assertEquals(0, MyMath.cmp_matrixD(m, new double[][] {{-1, -2}, {-3, -4}}), E);
    }

    @Test
    public void normalDensityAndHistogram() {
        assertEquals(1 / Math.sqrt(2 * Math.PI), MyMath.normal_dis(0, 0, 1), E);
        // 3 and 1 lie 2 apart, one standard deviation of 2, so the density is the peak over 2
        // times exp(-1/2).
        assertEquals(1 / Math.sqrt(2 * Math.PI) / 2 * Math.exp(-0.5), MyMath.normal_dis(3, 1, 2), E);
        double[][] h = MyMath.histogram(new double[] {0.2, 1.7}, 0.5);
        // Rows are {bin start, count} in steps of 0.5 from 0 up to the bin of the largest value,
        // and empty bins are kept.
        assertArrayEquals(new double[][] {{0, 1}, {0.5, 0}, {1, 0}, {1.5, 1}}, h);
        // 0.45 and 1.05 lie in the upper half and the lower half of their bins.
        assertArrayEquals(new double[][] {{0, 1}, {0.5, 0}, {1, 1}}, MyMath.histogram(new double[] {0.45, 1.05}, 0.5));
    }
}
