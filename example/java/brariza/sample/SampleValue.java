package brariza.sample;

import brariza.framework.core.data.IValueObject;

/** Request and result data of the sample: one text. */
public class SampleValue implements IValueObject {
	private static final long serialVersionUID = 1L;

	private final String text;

	public SampleValue(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
