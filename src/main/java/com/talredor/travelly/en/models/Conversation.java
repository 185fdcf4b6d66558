/*
 * Holds one phrase and its usage description for a list row.
 */
package com.talredor.travelly.en.models;

public class Conversation {

	public String sentence;
	public String desc;

	public Conversation(String conv, String desc) {
		this.sentence = conv;
		this.desc = desc;
	}
}
