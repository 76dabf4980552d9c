/*
 * Checks tCdf at known points: t = 0 gives 0.5, df 1 gives the Cauchy value 0.75, 2.228 is the
 * 0.975 quantile at df 10, and a negative t mirrors 1 - tCdf(t).
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StatisticsTest {

    @Test
    public void tCdf() {
        assertEquals(0.5, Statistics.tCdf(0, 7), 1e-12);
        assertEquals(0.75, Statistics.tCdf(1, 1), 1e-4);
        assertEquals(0.9082, Statistics.tCdf(2, 2), 1e-4);
        assertEquals(0.975, Statistics.tCdf(2.228, 10), 1e-4);
        assertEquals(1 - Statistics.tCdf(2.228, 10), Statistics.tCdf(-2.228, 10), 1e-12);
        assertEquals(0.975, Statistics.tCdf(1.96, 1000), 1e-3);
        // One value in a box: df 0 and a NaN t.
        assertTrue(Double.isNaN(Statistics.tCdf(Double.NaN, 0)));
    }
}
