package brariza.sample;

import brariza.framework.core.data.IOnlineContext;
import brariza.framework.core.data.IValueObject;
import brariza.framework.core.exception.BizException;

/** The sample business component and its home: it greets the name in a SampleValue. */
public class GreeterService implements GreeterHome, Greeter {
	public Greeter create() {
		return this;
	}

	public IValueObject greet(IValueObject request, IOnlineContext onlineCtx) throws BizException {
		String name = ((SampleValue) request).getText();
		if (name.isEmpty()) {
			throw new BizException("SMPL0001", new String[] { "no name to greet" }, null);
		}
		return new SampleValue("Hello, " + name + " (request " + onlineCtx.getTransaction().getRequestId() + ")");
	}
}
