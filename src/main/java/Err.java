/*
 * Builds a small titled window that shows one message string in a label, with an icon loaded from
 * icon.gif; closing the window ends the whole program. The constructor does not make the frame
 * visible.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;

public class Err extends JFrame {

    public Err(String s) {
        setTitle("t-Test");
        setSize(250,50);
        addWindowListener(new WindowAdapter() {  //window close
                public void windowClosing(WindowEvent e) {System.exit(0);
                }});
        Toolkit kit = Toolkit.getDefaultToolkit();
        Dimension screenSize = kit.getScreenSize();
        Image img = kit.getImage("icon.gif");
        setIconImage(img);
        int screenHeight = screenSize.height;
        int screenWidth = screenSize.width;
        // Subtracting half the screen size puts the frame's top-left corner at the screen center;
        // a 1920-pixel-wide screen gives x=960.
        setLocation(screenWidth-screenWidth/2, screenHeight-screenHeight/2);

        Container contentPane = getContentPane();
        JLabel err = new JLabel();
        err.setText(s);
        contentPane.add(err);
    }

}
