package app.home;

/** The screen that the featured slider's dialogs hand back to when they close (HomeFragment2). */
public interface DialogActionListener {
}
