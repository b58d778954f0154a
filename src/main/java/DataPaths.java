import java.io.File;

// ************************************************************************
// The data files (e.g. the history of the users), taken from the folder
// that the application runs in, where Files/ stands
//*************************************************************************
public class DataPaths {
	/**
	 * The path resolves against the working directory, so the app must start in the folder that
	 * holds Files/.
	 */
	public static File getDataFile(String path) {
		File file = new File(System.getProperty("user.dir"), path);
		file.getParentFile().mkdirs();  // so that a new user's file can be written
		return file;
	}
}
