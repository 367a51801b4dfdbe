package brariza.sample;

/** A sample component registered for the remote service as sample.calculator. */
public class Calculator {
	public Integer add(Integer a, Integer b) {
		return a + b;
	}
}
