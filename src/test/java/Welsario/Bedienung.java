package Welsario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Supplier;

import Welsario.GUI.TopGUIFrame;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

/**
 * Bedient die Oberflaeche wie ein Benutzer: Ereignis-Thread, Mausereignisse an die
 * registrierten Listener, Antworten auf Dialoge, die das Programm oeffnet.
 */
public final class Bedienung {
	private Bedienung() {
	}

	public interface Aktion {
		void run() throws Exception;
	}

	/** Fuehrt a auf dem Ereignis-Thread aus und wartet darauf. */
	public static void edt(Aktion a) {
		AtomicReference<Throwable> fehler = new AtomicReference<>();
		Runnable r = () -> {
			try {
				a.run();
			} catch (Throwable t) {
				fehler.set(t);
			}
		};
		try {
			if (SwingUtilities.isEventDispatchThread()) r.run();
			else SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		if (fehler.get() instanceof Error) throw (Error) fehler.get();
		if (fehler.get() != null) throw new RuntimeException(fehler.get());
	}

	/** Erzeugt ein Objekt auf dem Ereignis-Thread und gibt es zurueck. */
	public static <T> T erzeuge(Supplier<T> neu) {
		List<T> t = new ArrayList<>();
		edt(() -> t.add(neu.get()));
		return t.get(0);
	}

	/** Laesst wartende Ereignisse und Neuzeichnen ablaufen. */
	public static void warte() {
		for (int i = 0; i < 3; i++) {
			Toolkit.getDefaultToolkit().sync();
			edt(() -> { });
		}
	}

	/**
	 * Fuehrt aktion auf dem Ereignis-Thread aus; die Fenster, die sie dabei oeffnet, werden der
	 * Reihe nach den antworten uebergeben (auf dem Ereignis-Thread, auch waehrend ein modaler
	 * Dialog wartet). Gibt das erste zurueck.
	 */
	@SafeVarargs
	public static Window mitFenster(Aktion aktion, Consumer<Window>... antworten) {
		Set<Window> vorher = Collections.newSetFromMap(new IdentityHashMap<>());
		vorher.addAll(Arrays.asList(Window.getWindows()));
		List<Window> neu = Collections.synchronizedList(new ArrayList<>());
		AtomicReference<Throwable> fehler = new AtomicReference<>();
		Thread sucher = new Thread(() -> {
			long ende = System.currentTimeMillis() + 10000;
			while (neu.size() < antworten.length && System.currentTimeMillis() < ende) {
				for (Window w : Window.getWindows()) {
					if (w.isShowing() && vorher.add(w)) {
						Consumer<Window> antwort = antworten[neu.size()];
						neu.add(w);
						SwingUtilities.invokeLater(() -> {
							try {
								antwort.accept(w);
							} catch (Throwable t) {
								fehler.set(t);
								w.dispose();
							}
						});
						break;
					}
				}
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		sucher.start();
		edt(aktion);
		try {
			sucher.join();
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		warte();
		if (fehler.get() instanceof Error) throw (Error) fehler.get();
		if (fehler.get() != null) throw new RuntimeException(fehler.get());
		assertEquals("geoeffnete Fenster", antworten.length, neu.size());
		return neu.get(0);
	}

	/** Antwort fuer einen JOptionPane-Dialog, z.B. JOptionPane.YES_OPTION. */
	public static Consumer<Window> antworte(int option) {
		return w -> finde(w, JOptionPane.class).setValue(option);
	}

	/** Antwort fuer einen Eingabedialog. */
	public static Consumer<Window> eingabe(String text) {
		return w -> {
			JOptionPane p = finde(w, JOptionPane.class);
			p.setInputValue(text);
			p.setValue(JOptionPane.OK_OPTION);
		};
	}

	/** Antwort fuer einen Dateiauswahldialog. */
	public static Consumer<Window> datei(File f) {
		return w -> {
			JFileChooser c = finde(w, JFileChooser.class);
			c.setSelectedFile(f);
			c.approveSelection();
		};
	}

	@SuppressWarnings("unchecked")
	public static <T> T finde(Component c, Class<T> typ) {
		if (typ.isInstance(c)) return (T) c;
		if (c instanceof Container) {
			for (Component k : ((Container) c).getComponents()) {
				T t = finde(k, typ);
				if (t != null) return t;
			}
		}
		return null;
	}

	/** Oeffnet das Hauptfenster mit dem Projekt, wie Start es tut. */
	public static TopGUIFrame hauptfenster(Projekt p) {
		TopGUIFrame f = erzeuge(() -> {
			TopGUIFrame neu = new TopGUIFrame("Welsario", p);
			neu.setVisible(true);
			return neu;
		});
		warte();
		return f;
	}

	/** Waehlt den Eintrag text in einem sichtbaren Menue der Menueleiste. */
	public static void menue(JFrame f, String text) {
		JMenuBar leiste = f.getJMenuBar();
		for (int i = 0; i < leiste.getMenuCount(); i++) {
			JMenu m = leiste.getMenu(i);
			for (int j = 0; m.isVisible() && j < m.getItemCount(); j++) {
				if (m.getItem(j).getText().equals(text)) {
					JMenuItem item = m.getItem(j);
					edt(item::doClick);
					warte();
					return;
				}
			}
		}
		throw new AssertionError("kein Menueeintrag " + text);
	}

	/** Der Knopf mit diesem Text. */
	public static JButton knopf(Container c, String text) {
		if (c instanceof JButton && text.equals(((JButton) c).getText())) return (JButton) c;
		for (Component k : c.getComponents()) {
			JButton b = k instanceof Container ? knopf((Container) k, text) : null;
			if (b != null) return b;
		}
		return null;
	}

	/** Das Fenster der Klasse typ, das gerade zu sehen ist. */
	public static <T extends Window> T offen(Class<T> typ) {
		for (Window w : Window.getWindows()) {
			if (typ.isInstance(w) && w.isShowing()) return typ.cast(w);
		}
		return null;
	}

	/** Die Eintraege des Popups, das gerade offen ist. */
	public static List<JMenuItem> popup() {
		MenuElement[] pfad = MenuSelectionManager.defaultManager().getSelectedPath();
		assertNotNull("kein Popup offen", pfad.length > 0 ? pfad[0] : null);
		List<JMenuItem> eintraege = new ArrayList<>();
		for (MenuElement e : pfad[0].getSubElements()) {
			eintraege.add((JMenuItem) e);
		}
		return eintraege;
	}

	/** Die Texte der Eintraege des offenen Popups. */
	public static List<String> popupTexte() {
		List<String> texte = new ArrayList<>();
		for (JMenuItem e : popup()) {
			texte.add(e.getText());
		}
		return texte;
	}

	/** Klickt den Eintrag mit diesem Text im Popup, das gerade offen ist; das Popup schliesst. */
	public static void popupEintrag(String text) {
		for (JMenuItem e : popup()) {
			if (e.getText().equals(text)) {
				edt(() -> {
					MenuSelectionManager.defaultManager().clearSelectedPath();
					e.doClick(0);
				});
				warte();
				return;
			}
		}
		throw new AssertionError("kein Eintrag " + text + " in " + popupTexte());
	}

	/** Klickt (anzahl-fach) an p, wie die Maus: gedrueckt, losgelassen, geklickt. */
	public static void klick(Component c, Point p, int anzahl, boolean rechts) {
		int knopf = rechts ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1;
		int maske = rechts ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK;
		for (int i = 1; i <= anzahl; i++) {
			maus(c, MouseEvent.MOUSE_PRESSED, p, i, maske, knopf);
			maus(c, MouseEvent.MOUSE_RELEASED, p, i, 0, knopf);
			maus(c, MouseEvent.MOUSE_CLICKED, p, i, 0, knopf);
		}
		warte();
	}

	/** Zieht mit der linken Maustaste von a nach b. */
	public static void ziehe(Component c, Point a, Point b) {
		maus(c, MouseEvent.MOUSE_PRESSED, a, 1, InputEvent.BUTTON1_DOWN_MASK, MouseEvent.BUTTON1);
		for (int i = 1; i <= 4; i++) {
			Point p = new Point(a.x + (b.x - a.x) * i / 4, a.y + (b.y - a.y) * i / 4);
			maus(c, MouseEvent.MOUSE_DRAGGED, p, 0, InputEvent.BUTTON1_DOWN_MASK, MouseEvent.NOBUTTON);
		}
		maus(c, MouseEvent.MOUSE_RELEASED, b, 1, 0, MouseEvent.BUTTON1);
		warte();
	}

	private static void maus(Component c, int id, Point p, int anzahl, int maske, int knopf) {
		edt(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), maske, p.x, p.y,
				anzahl, false, knopf)));
	}
}
