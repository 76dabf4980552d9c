import java.util.Vector;

/**
 * Growable list of the numbers read from one data box; the capacity is only a starting size.
 */
public class VectorDouble extends Vector<Double> {

    public VectorDouble(int initialCapacity) {
        super(initialCapacity);
    }
}
