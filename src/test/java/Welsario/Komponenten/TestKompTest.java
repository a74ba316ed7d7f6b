/*
 * Runs TestKomp.main with System.out redirected into a buffer and checks that the expected sample
 * lines appear in what it prints.
 */
package Welsario.Komponenten;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class TestKompTest {

	@Test
	public void gibtDieMusterAus() {
		// The old stream is restored in the finally block, so later tests print normally even if
		// main throws.
		PrintStream alt = System.out;
		ByteArrayOutputStream puffer = new ByteArrayOutputStream();
		// Autoflush plus UTF-8 on both writing and reading makes the "nütz" comparison work.
		System.setOut(new PrintStream(puffer, true, StandardCharsets.UTF_8));
		try {
			TestKomp.main(new String[0]);
		} finally {
			System.setOut(alt);
		}
		String aus = puffer.toString(StandardCharsets.UTF_8);
		// Each expected line includes its "\n", so a line merged with the next one fails.
		assertTrue(aus, aus.contains("PH1 zielbest nütz wunschbest\n"));
		assertTrue(aus, aus.contains("UC1 akteur vorbed null\n"));
		assertTrue(aus, aus.contains("Packet:Klasse1\nZusicherung\nStereo\nfalse\n0\n"));
		assertTrue(aus, aus.contains("public int meth1(int test1,void test2,String test3)\n"
				+ "public static double meth2(int test1,void test2,String test3)\n"));
		assertTrue(aus, aus.contains("public int attribut1;\nprotected static bool attribut2;\nprivate Klasse attribut3;\n"));
		assertTrue(aus, aus.contains("TEST VERBINDUNG"));
	}
}
