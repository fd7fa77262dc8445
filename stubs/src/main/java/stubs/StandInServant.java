package stubs;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Stand-in for the OCA servers, which can't be had: a servant that reports the one repository id
 * it is given and has no operations. Relocated with the ORB, so callers see it on
 * com.dranetor.thirdparty.org.omg.
 */
public class StandInServant extends Servant implements InvokeHandler
{
    private final String repositoryId;

    public StandInServant(String repositoryId)
    {
        this.repositoryId = repositoryId;
    }

    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return new String[] { repositoryId };
    }

    public OutputStream _invoke(String operation, InputStream in, ResponseHandler handler)
    {
        throw new BAD_OPERATION(operation);
    }
}
