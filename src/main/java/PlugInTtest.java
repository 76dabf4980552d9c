/**
 * Plug-in entry point that runs Ttest.main with the single argument "Sample Labs".
 */
public class PlugInTtest implements PlugInI {
    public void execute() {
        String [] args = new String[1];
        args[0]="Sample Labs";
        Ttest.main(args);
    }
}
