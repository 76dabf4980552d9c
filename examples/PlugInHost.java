/**
 * Does a host program's part for a plug-in, and no more: creates the class named on the command
 * line through the PlugInI type and calls execute().
 */
public class PlugInHost {

    public static void main(String[] args) throws Exception {
        PlugInI plugIn = (PlugInI) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        plugIn.execute();
    }
}
