// ************************************************************************
// STAND-IN for the EN-Loader, the menu program of the suite, which is another
// program and not in this repository. It only prints the values that an
// application hands back to it and ends; it does not start anything.
//*************************************************************************
public class ENLoader {
	public static void main(String[] args) {
		System.out.println("EN-Loader: back from " + System.getProperty("app")
				+ " lvl=" + System.getProperty("lvl") + " case=" + System.getProperty("case")
				+ " page=" + System.getProperty("page") + " choice=" + System.getProperty("choice")
				+ " fromwhereLoader=" + System.getProperty("fromwhereLoader") + " usr=" + System.getProperty("usr"));
	}
}
