// ************************************************************************
// The class that the EN-Loader starts: the loader's parameters
// (lvl, case, page, choice, fromwhereLoader, usr) come as system properties,
// which NewFrame reads itself
//*************************************************************************
public class Iprostheto_afero3a {
	/**
	 * The args are ignored. Started without fromwhereLoader, the frame goes straight back to the
	 * EN-Loader, as the tests show.
	 */
	public static void main(String[] args) {
		new NewFrame();
	}
}
