package stubs;

import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Stand-in for the OCA servers, which can't be had: a servant that reports the one repository id
 * it is given and has no operations. Compiled against org.omg and relocated with the ORB, so it
 * extends com.dranetor.thirdparty.org.omg.PortableServer.Servant.
 */
public class StandInServant extends Servant
{
    private final String repositoryId;

    public StandInServant(String repositoryId)
    {
        this.repositoryId = repositoryId;
    }

    /**
     * Ignores both arguments: every object this servant incarnates reports the one id.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return new String[] { repositoryId };
    }
}
