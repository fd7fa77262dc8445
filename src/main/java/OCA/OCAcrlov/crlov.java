package OCA.OCAcrlov;

/**
 * Object reference to a crlov server. It declares no operations: the helper only moves references.
 */
public interface crlov extends com.dranetor.thirdparty.org.omg.CORBA.Object
{
}
