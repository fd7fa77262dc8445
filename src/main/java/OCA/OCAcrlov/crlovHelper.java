/*
 * Moves crlov object references into and out of CORBA Any values and streams, and converts plain
 * object references to crlov. insert and extract go through write and read, and they tag or check
 * the Any with the TypeCode that type() builds once and caches. read and narrow share one
 * fallback: a reference that is not already a crlov gets a new _crlovStub that uses its delegate.
 */
package OCA.OCAcrlov;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public final class crlovHelper
{

    /** Defining Log4j logger */
    private static final Logger logger = Logger.getLogger(crlovHelper.class);


    /**
     * Null until the first type() call, then returned by every later call.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(Any any, crlov val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Reading the written stream back stores the reference in the Any together with the crlov
        // TypeCode, which extract checks later.
        any.read_value(out.create_input_stream(), type());
    }

    public static crlov extract(Any any)
    {
        // An Any whose TypeCode is not equivalent to this interface's raises BAD_OPERATION.
        if(!any.type().equivalent(type()))
        {
            throw new BAD_OPERATION();
        } else
        {
            return read(any.create_input_stream());
        }
    }

    public static TypeCode type()
    {
        if(typeCode_ == null)
        {
            ORB orb = ORB.init();
            typeCode_ = orb.create_interface_tc(id(), "crlov");
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAcrlov/crlov:1.0";
    }

    public static crlov read(InputStream _ob_in)
    {
        com.dranetor.thirdparty.org.omg.CORBA.Object _ob_v = _ob_in.read_Object();
        if(_ob_v == null)
            return null;
        try
        {
            return (crlov)_ob_v;
        }
        catch(ClassCastException cce)
        {
            logger.log(Level.FATAL, "[JLin] " + cce.getMessage());
            // The stub shares the reference's delegate, so its calls reach the same object; a
            // reference that is not an ObjectImpl fails this cast.
            ObjectImpl _ob_impl = (ObjectImpl)_ob_v;
            _crlovStub _ob_stub = new _crlovStub();
            _ob_stub._set_delegate(_ob_impl._get_delegate());
            return _ob_stub;
        }
    }

    public static void write(OutputStream _ob_out, crlov val)
    {
        _ob_out.write_Object(val);
    }

    public static crlov narrow(com.dranetor.thirdparty.org.omg.CORBA.Object val)
    {
        if(val == null)
            return null;
        try
        {
            return (crlov)val;
        }
        catch(ClassCastException cce)
        {
            logger.log(Level.FATAL, "[JLin] " + cce.getMessage());
            // Unlike read, narrow checks the repository id before wrapping, and a reference of
            // another interface raises BAD_PARAM.
            if(val._is_a(id()))
            {
                _crlovStub _ob_stub = new _crlovStub();
                ObjectImpl _ob_impl = (ObjectImpl)val;
                _ob_stub._set_delegate(_ob_impl._get_delegate());
                return _ob_stub;
            } else
            {
                throw new BAD_PARAM();
            }
        }
    }

    public crlovHelper()
    {
    }
}
