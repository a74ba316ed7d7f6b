package Welsario.GUIObjekt;

import javax.swing.JTextArea;

/** 
	Eine JTextArea mit Zeilenumbruch an Wortgrenzen.
*/
public class TTextArea extends JTextArea{
	
	/**
	 * Package-private; long lines wrap at word boundaries instead of mid-word.
	 */
	TTextArea(String text){
		super(text);
		setLineWrap(true);
		setWrapStyleWord(true);
	}

}
