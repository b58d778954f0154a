import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

// ************************************************************************
// Play a WAV file and return at once (the callers wait for its length);
// when the file or an audio device is missing, nothing is played
//*************************************************************************
public class Sound {
	public static void play(String path) {
		try {
			final Clip clip = AudioSystem.getClip();
			// Closing on STOP frees the audio line after playback; without it every call would
			// leave a clip open.
			clip.addLineListener(e -> { if (e.getType() == LineEvent.Type.STOP) { clip.close(); } });
			try (AudioInputStream in = AudioSystem.getAudioInputStream(new File(path))) { clip.open(in); }  // the clip holds the data
			// start does not block, and the sound plays on after play returns.
			clip.start();
		} catch (Exception e) {}
	}
}
