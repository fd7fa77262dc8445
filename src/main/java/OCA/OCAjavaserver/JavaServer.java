package OCA.OCAjavaserver;

/**
 * Object reference to a JavaServer server. It declares no operations: the helper only moves
 * references.
 */
public interface JavaServer extends com.dranetor.thirdparty.org.omg.CORBA.Object
{
}
