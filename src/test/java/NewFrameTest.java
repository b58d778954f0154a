/*
 * Runs the real NewFrame in this JVM through Iprostheto_afero3a.main and checks what a pupil would
 * see: the start screen, the success history, an exercise and its help and writing steps. The
 * system properties are set before the frame is built, and each test begins from a deleted history
 * file for its own user. Helpers click buttons and labels on the event thread with invokeAndWait,
 * enter digits by clicking the numbered buttons, and poll fields such as the wait flag or the
 * history's size until the exercise's threads are done, failing after 30 seconds.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Drives the real window (under Xvfb) as a pupil would: buttons, labels, and the exercise's threads
public class NewFrameTest {
	static final String USR = "990";  // a user of the tests' own
	/**
	 * Each history line holds tries then successes, so "4,2" is shown as "2 / 4 ".
	 */
	static final File HISTORY = new File("Files/IData3a/history" + USR + ".txt");
	NewFrame f;

	@Before
	public void start() throws Exception {
		// These are set before main, because the frame reads them when it is built;
		// startWithoutLoaderReturnsToEnLoader shows that a start without fromwhereLoader hands
		// control back to the EN-Loader instead.
		System.setProperty("fromwhereLoader", "7");
		System.setProperty("usr", USR);
		HISTORY.delete();
		Iprostheto_afero3a.main(new String[0]);
		// Frames that earlier tests disposed are still listed by getFrames, but they are no longer
		// displayable, so only this test's window is picked.
		for (Frame w : Frame.getFrames()) {
			if (w instanceof NewFrame && w.isDisplayable()) { f = (NewFrame) w; }
		}
		click(f.circle2Label);  // sound off, so that the threads run quickly
	}

	@After
	public void close() throws Exception {
		// Disposing on the event thread makes the frame undisplayable, so the next test's lookup
		// in start passes over it.
		SwingUtilities.invokeAndWait(f::dispose);
		HISTORY.delete();
	}

	void click(AbstractButton b) throws Exception { SwingUtilities.invokeAndWait(b::doClick); }

	/**
	 * Labels have no action to trigger, so a MOUSE_CLICKED event at (1,1) with a click count of 1
	 * is sent straight to the label's mouse listeners.
	 */
	void click(JLabel l) throws Exception {
		SwingUtilities.invokeAndWait(() -> l.dispatchEvent(new MouseEvent(l, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
	}

	void type(String digits) throws Exception {
		// c - '0' turns '4' into index 4, so only the digits 0 to 9 may be passed; button[10] is
		// the key that submits the answer.
		for (char c : digits.toCharArray()) { click(f.button[c - '0']); }
	}

	/**
	 * Polls every 50 ms; an exception thrown by done ends the wait at once, and after 30 seconds
	 * the assertion fails with "timed out".
	 */
	void waitFor(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!done.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
	}

	void waitIdle() throws Exception { waitFor(() -> !f.wait); }

	void play() throws Exception { click(f.playb); waitIdle(); }

	List<String> history() throws Exception {
		// An absent file gives an empty list, so a size check keeps polling instead of throwing.
		return HISTORY.exists() ? Files.readAllLines(HISTORY.toPath()) : Arrays.asList();
	}

	/**
	 * The file is deleted first so that a size of 6 can only mean a record written for this
	 * answer.
	 */
	void answer(String digits) throws Exception {  // the record written after the answer is awaited
		HISTORY.delete();
		type(digits);
		click(f.button[10]);
		waitFor(() -> history().size() == 6);
	}

	void writeHistory(String... lines) throws Exception {
		HISTORY.getParentFile().mkdirs();
		Files.write(HISTORY.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
	}

	/**
	 * A component counts as on screen only if it is showing, lies at x >= 0 and is wider than
	 * zero, so one moved to a negative x or shrunk to no width counts as hidden.
	 */
	static boolean onScreen(Component c) { return c.isShowing() && c.getX() >= 0 && c.getWidth() > 0; }


	@Test
	public void startScreen() {
		assertEquals("ADDITION OF 2-DIGIT NUMBERS WITH CARRY", f.lineofTittleLabel[1].getText());
		assertEquals("WHEN THE RESULT IS NOT MORE THAN 100.", f.lineofTittleLabel[2].getText());
		for (Component c : new Component[] { f.lineofTittleLabel[1], f.lineofTittleLabel[2], f.historyb, f.newhistoryb, f.playb, f.exitb }) {
			assertTrue(onScreen(c));
		}
		assertTrue(f.playb.isEnabled());
	}

	@Test(timeout = 60000)
	public void startWithoutLoaderReturnsToEnLoader() throws Exception {
		// AppLauncher starts the next process with inheritIO, so its printed line reaches this
		// child's output, which is merged with the error stream and read here to its end.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dlvl=3", "-Dusr=2",
				"-cp", System.getProperty("java.class.path"), "Iprostheto_afero3a").redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(out, out.contains("EN-Loader: back from Iprostheto_afero3a lvl=3 case=0 page=0 choice=0 fromwhereLoader=0 usr=2"));
	}

	@Test
	public void historyShowsSuccessesOverTries() throws Exception {
		// With no file for this user, opening the history writes six lines of "0,0".
		click(f.historyb);  // a new user: a file of zeros is made
		assertEquals("0 / 0 ", f.numsuccessLabel[1].getText());
		assertEquals(Arrays.asList("0,0", "0,0", "0,0", "0,0", "0,0", "0,0"), history());
		writeHistory("4,2", "3,3", "2,1", "0,0", "0,0", "0,0");
		click(f.historyb);
		assertEquals("2 / 4 ", f.numsuccessLabel[1].getText());
		assertEquals("3 / 3 ", f.numsuccessLabel[2].getText());
		assertEquals("1 / 2 ", f.numsuccessLabel[3].getText());
		assertEquals(Color.red, f.triesPanel[1].getBackground());
		assertEquals(Color.yellow, f.triesPanel[2].getBackground());
		// At 2 successes in 4 tries the success bar is half the width of the tries bar, to within
		// one pixel of rounding.
		assertEquals(f.triesPanel[1].getWidth() / 2, f.successPanel[1].getWidth(), 1);
		assertTrue(onScreen(f.numsuccessLabel[3]));
	}

	@Test
	public void clearHistory() throws Exception {
		writeHistory("4,2", "3,3", "2,1", "0,0", "0,0", "0,0");
		click(f.newhistoryb);
		click(f.historyb);
		for (int i = 1; i < 4; i++) { assertEquals("0 / 0 ", f.numsuccessLabel[i].getText()); }
		assertEquals(Arrays.asList("0,0", "0,0", "0,0", "0,0", "0,0", "0,0"), history());
	}

	@Test
	public void playShowsTheTwoNumbers() throws Exception {
		play();
		assertEquals(Integer.toString(f.number1ofOp), f.textnum1OfAddLabel.getText());
		assertEquals(Integer.toString(f.number2ofOp), f.textnum2OfAddLabel.getText());
		assertTrue(onScreen(f.textnum1OfAddLabel) && onScreen(f.textnum2OfAddLabel) && onScreen(f.answerOfAddLabel));
		assertFalse(onScreen(f.historyb));
		assertTrue(f.button[0].isEnabled());
	}

	@Test
	public void rightAnswerClearsTheExerciseAndCountsASuccess() throws Exception {
		play();
		answer(Integer.toString(f.theRezult));
		assertEquals(Arrays.asList("1,1", "1,1", "1,1", "0,0", "0,0", "0,0"), history());
		assertFalse(onScreen(f.textnum1OfAddLabel));
	}

	@Test
	public void wrongAnswerTurnsRedAndCountsTheRightTens() throws Exception {
		play();
		int r = f.theRezult;
		// The tens digit is kept and the units digit moves up by one and wraps: 57 gives "58" and
		// 59 gives "50", so the answer is always wrong only in its units.
		answer("" + r / 10 + (r % 10 + 1) % 10);  // tens right, units wrong
		assertEquals(Arrays.asList("1,0", "1,1", "1,0", "0,0", "0,0", "0,0"), history());
		assertSame(f.numberRIcon, f.answerOfAddLabel.getIcon());
	}

	@Test
	public void rightAnswerAfterHelpIsNotCounted() throws Exception {
		play();
		click(f.teacherb);
		waitIdle();
		click(f.answerOfAddLabel);
		answer(Integer.toString(f.theRezult));
		// After the teacher's help a right answer leaves the first line at "0,0", so no try is
		// counted there.
		assertEquals("0,0", history().get(0));
	}

	@Test
	public void clickingTheAnswerDeletesItsLastDigit() throws Exception {
		play();
		type("47");
		assertEquals("47", f.textanswerOfAddLabel.getText());
		click(f.answerOfAddLabel);
		assertEquals("4", f.textanswerOfAddLabel.getText());
		type("5");
		assertEquals("45", f.textanswerOfAddLabel.getText());
	}

	@Test
	public void teacher1ShowsTensAndUnitsApart() throws Exception {
		play();
		// For 47 + 38 these are 4, 7, 3 and 8, and the first help should show 40, 7, 30, 8, then
		// 70 tens and 15 units.
		int d1 = f.number1ofOp / 10, u1 = f.number1ofOp % 10, d2 = f.number2ofOp / 10, u2 = f.number2ofOp % 10;
		click(f.teacherb);
		waitIdle();
		assertEquals("" + 10 * d1, f.textdec1lastLabel.getText());
		assertEquals("" + u1, f.textmon1lastLabel.getText());
		assertEquals("" + 10 * d2, f.textdec2lastLabel.getText());
		assertEquals("" + u2, f.textmon2lastLabel.getText());
		assertEquals("" + 10 * (d1 + d2), f.textdecOfAddLabel.getText());
		assertEquals("" + (u1 + u2), f.textmonOfAddLabel.getText());
		assertTrue(onScreen(f.textmonOfAddLabel) && f.button[0].isEnabled());
	}

	@Test
	public void teacher2ShowsTheColumns() throws Exception {
		play();
		int d1 = f.number1ofOp / 10, u1 = f.number1ofOp % 10, d2 = f.number2ofOp / 10, u2 = f.number2ofOp % 10;
		click(f.teacher2b);
		waitIdle();
		assertEquals("" + d1, f.textdec1lastLabel.getText());
		assertEquals("" + u1, f.textmon1lastLabel.getText());
		assertEquals("" + d2, f.textdec2lastLabel.getText());
		assertEquals("" + u2, f.textmon2lastLabel.getText());
		assertEquals("" + (u1 + u2), f.textUpmonLabel.getText());
		// Every exercise carries, so u1 + u2 is at least 10: a units sum of 15 is written as 5
		// with a 1 carried over the tens.
		assertEquals("" + (u1 + u2 - 10), f.textmonOfAddLabel.getText());
		assertEquals("1", f.textUpdecLabel.getText());
		assertTrue(onScreen(f.textUpdecLabel) && f.teacherb.isEnabled());
	}

	@Test
	public void toWrite1MarksAWrongStepRed() throws Exception {
		play();
		click(f.towriteb);
		waitIdle();
		assertSame(f.numberWIcon, f.dec1lastLabel.getIcon());
		assertTrue(onScreen(f.dec1lastLabel) && onScreen(f.monOfAddLabel));
		click(f.dec1lastLabel);
		// For 4 tens this enters "50", a wrong value, which turns the label red; the right units
		// entered next turn green while the tens stay red.
		type((f.decades1ofOp + 1) + "0");
		assertSame(f.numberRIcon, f.dec1lastLabel.getIcon());
		click(f.mon1lastLabel);
		type("" + f.monades1ofOp);
		assertSame(f.numberRIcon, f.dec1lastLabel.getIcon());
		assertSame(f.numberGIcon, f.mon1lastLabel.getIcon());
	}

	@Test
	public void toWrite2MarksAWrongStepRed() throws Exception {
		play();
		click(f.towrite2b);
		waitIdle();
		assertSame(f.numberWIcon, f.UpmonLabel.getIcon());
		assertTrue(onScreen(f.UpmonLabel) && onScreen(f.UpdecLabel));
		click(f.UpmonLabel);
		// One more than the true units sum, so this step is marked wrong.
		type("" + (f.theMonRezult + 1));
		assertSame(f.numberRIcon, f.UpmonLabel.getIcon());
		click(f.UpdecLabel);
		type("1");
		assertSame(f.numberRIcon, f.UpmonLabel.getIcon());
		assertSame(f.numberGIcon, f.UpdecLabel.getIcon());
	}

	@Test
	public void instructionGivesTheButtonsBack() throws Exception {
		play();
		click(f.instructions2b);
		// Waiting first for the buttons to be disabled makes sure the instruction has started
		// before the idle wait, which could otherwise return at once.
		waitFor(() -> !f.button[0].isEnabled() && !f.teacherb.isEnabled());
		waitIdle();
		assertTrue(f.button[0].isEnabled() && f.teacherb.isEnabled() && f.instructions1b.isEnabled());
	}

	@Test
	public void soundOnAndOff() throws Exception {
		click(f.circle1Label);
		assertTrue(f.withsound);
		assertSame(f.circledotIcon, f.circle1Label.getIcon());
		click(f.circle2Label);
		assertFalse(f.withsound);
		assertSame(f.circledotIcon, f.circle2Label.getIcon());
		assertSame(f.circleWIcon, f.circle1Label.getIcon());
	}

	@Test
	public void homeBringsTheStartScreenBack() throws Exception {
		play();
		type(Integer.toString(f.theRezult));
		click(f.button[10]);
		// The home button is enabled only once the answer has been handled.
		waitFor(() -> f.homeb.isEnabled());
		click(f.homeb);
		assertTrue(onScreen(f.lineofTittleLabel[1]) && onScreen(f.historyb) && onScreen(f.backgroundPanel));
	}

	// the rule that every job rests on: an addition of two 2-digit numbers with a carry and a sum under 100
	@Test
	public void everyExerciseIsATwoDigitAdditionWithCarryUnder100() {
		// thenumbersToAdd is called directly here, without play, so the operation is set by hand
		// first.
		f.sellectedoperation = 1;  // as a new exercise sets it
		for (int i = 0; i < 300; i++) {
			f.thenumbersToAdd();
			int a = f.number1ofOp, b = f.number2ofOp;
			// Both numbers have two digits, their units carry and their sum stays below 100.
			assertTrue(a + " + " + b, a > 9 && b > 9 && a % 10 + b % 10 > 9 && a + b < 100);
			assertEquals(a + b, f.theRezult);
			assertEquals(a % 10 + b % 10, f.theMonRezult);
		}
	}
}
