/*
 * Ends the process as soon as the window closes, skipping the confirmation prompt that the File
 * menu shows.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Exits the program when the frame's window is closed.
 */
class MohrFrameWindowListener extends WindowAdapter {
	private final MohrFrame frame;

	MohrFrameWindowListener(MohrFrame _owner) {
		super();
		frame = _owner;
	}

	public void windowClosing(WindowEvent _e) {
		frame.dispose();
		System.exit (0);
	}

}
