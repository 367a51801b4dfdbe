/*
 * Checks how getRootCauseFwk unwraps an InvocationTargetException. A BizException in the chain is
 * returned even though it has a deeper cause. With no BizException in the chain, the deepest cause
 * is returned, here the IOException under a RuntimeException. A wrapper with no cause yields null.
 */
package brariza.framework.core.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import org.junit.Test;

import brariza.framework.core.exception.BizException;

public class ExceptionUtilTest {
	@Test
	public void rootCauseIsTheFirstFrameworkExceptionElseTheDeepestCause() {
		BizException biz = new BizException("SMPL0001", null, new IllegalStateException("deeper"));
		assertSame(biz, ExceptionUtil.getRootCauseFwk(new InvocationTargetException(biz)));

		IOException deepest = new IOException("deepest");
		assertSame(deepest, ExceptionUtil.getRootCauseFwk(new InvocationTargetException(new RuntimeException(deepest))));

		assertNull(ExceptionUtil.getRootCauseFwk(new InvocationTargetException(null)));
	}
}
