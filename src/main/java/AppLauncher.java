import java.io.File;
import java.util.ArrayList;
import java.util.List;

// ************************************************************************
// Return to the EN-Loader: start it again as a new Java process with the
// usual parameters (as system properties), then end this application
//*************************************************************************
public class AppLauncher {
	/**
	 * Each value becomes a -D system property of the loader, and app gets only the simple class
	 * name.
	 */
	public static void returnToEnLoaderAndExit(Class<?> app, int level, int case1, int page, int choice, int fromwhereLoader, int userId) throws Exception {
		List<String> command = new ArrayList<String>();
		command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
		command.add("-Dapp=" + app.getSimpleName());  // which application returns
		command.add("-Dlvl=" + level);
		command.add("-Dcase=" + case1);
		command.add("-Dpage=" + page);
		command.add("-Dchoice=" + choice);
		command.add("-DfromwhereLoader=" + fromwhereLoader);
		command.add("-Dusr=" + userId);
		command.add("-cp");
		command.add(System.getProperty("java.class.path"));
		command.add("ENLoader");
		// inheritIO sends the loader's output to this process's console, and exit does not wait
		// for the loader.
		new ProcessBuilder(command).inheritIO().start();
		System.exit(0);
	}
}
