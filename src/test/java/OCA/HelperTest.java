/*
 * Runs the same five checks on crlovHelper, DbDLLHelper and JavaServerHelper. The checks are
 * narrow, a round trip through an Any, a round trip through a CDR stream, and two failure cases.
 * Each test serves a fresh StandInServant on one ORB and root POA shared by all rows. It gets the
 * reference back through Example.clientReference, so the helper sees it as a client would.
 * Exceptions from the helper are unwrapped so that each test catches the CORBA system exception
 * itself.
 */
package OCA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.POAHelper;

import OCA.OCAcrlov._crlovStub;
import OCA.OCAcrlov.crlovHelper;
import OCA.OCAdbdll.DbDLLHelper;
import OCA.OCAdbdll._DbDLLStub;
import OCA.OCAjavaserver.JavaServerHelper;
import OCA.OCAjavaserver._JavaServerStub;
import example.Example;

/**
 * The same checks over each of the three helpers, against stand-in servants on the loopback
 * address. The helpers have no common type, so their static methods are called by name.
 */
@RunWith(Parameterized.class)
public class HelperTest
{

    /**
     * Each row gives the label used in test names, the helper under test, and the stub class that
     * its narrow, extract and read are expected to return. JUnit builds a new instance for every
     * row and test.
     */
    @Parameters(name = "{0}")
    public static Object[][] helpers()
    {
        return new Object[][] {
            { crlovHelper.class.getSimpleName(), crlovHelper.class, _crlovStub.class },
            { DbDLLHelper.class.getSimpleName(), DbDLLHelper.class, _DbDLLStub.class },
            { JavaServerHelper.class.getSimpleName(), JavaServerHelper.class, _JavaServerStub.class } };
    }

    /**
     * Shared by every row and test: one ORB and root POA for the whole class, made in startOrb and
     * destroyed in stopOrb.
     */
    private static ORB orb;
    private static POA poa;

    private final Class<?> helper;
    private final Class<?> stub;

    public HelperTest(String name, Class<?> helper, Class<?> stub)
    {
        this.helper = helper;
        this.stub = stub;
    }

    @BeforeClass
    public static void startOrb() throws Exception
    {
        Properties props = new Properties();
        props.setProperty("yoko.orb.oa.endpoint", "iiop --host 127.0.0.1");
        orb = ORB.init(new String[0], props);
        poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        poa.the_POAManager().activate();
    }

    @AfterClass
    public static void stopOrb()
    {
        orb.destroy();
    }

    /**
     * Runs, as a static call, the first public method of the helper with this name and argument
     * count. A null argument still counts toward the count, so write with a nil reference is
     * found.
     */
    private Object call(String name, Object... args) throws Throwable
    {
        for (Method m : helper.getMethods())
        {
            if (m.getName().equals(name) && m.getParameterCount() == args.length)
            {
                try
                {
                    return m.invoke(null, args);
                }
                catch (InvocationTargetException e)
                {
                    // Rethrows what the helper itself threw, so tests catch BAD_PARAM or
                    // BAD_OPERATION rather than the reflection wrapper.
                    throw e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    private com.dranetor.thirdparty.org.omg.CORBA.Object reference(String id) throws Throwable
    {
        return Example.clientReference(orb, poa, id);
    }

    private com.dranetor.thirdparty.org.omg.CORBA.Object narrowed() throws Throwable
    {
        return (com.dranetor.thirdparty.org.omg.CORBA.Object)call("narrow", reference((String)call("id")));
    }

    @Test
    public void narrowGivesStub() throws Throwable
    {
        com.dranetor.thirdparty.org.omg.CORBA.Object narrowed = narrowed();
        assertEquals(stub, narrowed.getClass());
        // The narrowed stub must still answer to the helper's repository id.
        assertTrue(narrowed._is_a((String)call("id")));
    }

    @Test
    public void insertThenExtractGivesEquivalentReference() throws Throwable
    {
        com.dranetor.thirdparty.org.omg.CORBA.Object ref = narrowed();
        Any any = orb.create_any();
        call("insert", any, ref);
        com.dranetor.thirdparty.org.omg.CORBA.Object back =
            (com.dranetor.thirdparty.org.omg.CORBA.Object)call("extract", any);
        assertEquals(stub, back.getClass());
        // References are compared by _is_equivalent, not Java identity, since extract may give a
        // different stub object for the same CORBA object.
        assertTrue(back._is_equivalent(ref));
    }

    @Test
    public void writeThenReadGivesReferenceBackAndNilAsNull() throws Throwable
    {
        com.dranetor.thirdparty.org.omg.CORBA.Object ref = narrowed();
        OutputStream out = orb.create_output_stream();
        call("write", out, ref);
        // A null reference is written as nil, after the real one, and the two must be read back in
        // that same order.
        call("write", out, null);
        com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream in = out.create_input_stream();
        com.dranetor.thirdparty.org.omg.CORBA.Object back =
            (com.dranetor.thirdparty.org.omg.CORBA.Object)call("read", in);
        assertEquals(stub, back.getClass());
        assertTrue(back._is_equivalent(ref));
        assertNull(call("read", in));
    }

    @Test
    public void narrowOfAnotherInterfaceThrowsBadParam() throws Throwable
    {
        try
        {
            call("narrow", reference("IDL:OCA/Other:1.0"));
            fail("BAD_PARAM expected");
        }
        catch (BAD_PARAM expected)
        {
        }
    }

    @Test
    public void extractFromAnotherTypeThrowsBadOperation() throws Throwable
    {
        Any any = orb.create_any();
        // A long, not an object reference of the helper's type, so extract should fail on the
        // Any's type code.
        any.insert_long(1);
        try
        {
            call("extract", any);
            fail("BAD_OPERATION expected");
        }
        catch (BAD_OPERATION expected)
        {
        }
    }
}
