/* Stand-in for the permission library's (shortened name c.l.a) result listener, which no registry serves. */
package c.l.a;

import java.util.List;

public interface b_2 {
    /** Every permission asked for is granted. */
    void a();

    /** These of the permissions asked for are not granted. */
    void b(List<String> permissions);
}
