/**
 * Stand-in for the plug-in contract of the host program that loads PlugInTtest; the host is not
 * part of this project. The host creates a plug-in through this type and calls execute().
 */
public interface PlugInI {
    void execute();
}
