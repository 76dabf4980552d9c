/**
 * Distribution functions for the t-Test Calculator.
 */
public class Statistics {

    /**
     * Student's t cumulative distribution, P(T <= t) with df degrees of freedom, from the finite
     * series in theta = atan(t/sqrt(df)): P(|T| <= t) is sin(theta)(1 + (1/2)cos² + (1·3)/(2·4)cos⁴
     * + ...) for even df and (2/pi)(theta + sin(theta)(cos + (2/3)cos³ + ...)) for odd df, both up
     * to cos^(df-2). tCdf(2, 2) gives 0.5 + sin(atan(sqrt(2)))/2 ≈ 0.9082. A NaN t gives NaN.
     */
    public static double tCdf(double t, int df) {
        double theta = Math.atan(t/Math.sqrt(df));
        double c2 = Math.cos(theta)*Math.cos(theta);
        int k = df % 2;
        double term = (k == 0) ? 1 : Math.cos(theta);
        double sum = 0;
        for (; k <= df-2; k += 2) {
            sum += term;
            term *= c2*(k+1)/(k+2);
        }
        double a = (df % 2 == 0) ? Math.sin(theta)*sum : 2/Math.PI*(theta+Math.sin(theta)*sum);
        return 0.5+a/2;
    }
}
