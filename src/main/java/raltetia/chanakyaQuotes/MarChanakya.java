package raltetia.chanakyaQuotes;

/**
 * Chapter list for the Marathi text: EngChanakya with the "marathi" array in K145.TTF. Bookmarks made
 * here store language 1, and a tapped chapter opens its "mc" text.
 */
public class MarChanakya extends EngChanakya {

	public MarChanakya() {
		chapterArray = "marathi";
		fontName = "K145.TTF";
		langId = 1;
		readLanguage = "mc";
	}
}
