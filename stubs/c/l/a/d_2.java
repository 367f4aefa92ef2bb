/*
 * Stand-in for the permission library's (shortened name c.l.a) request, which no registry serves:
 * the permissions to ask for and the texts of the rationale and denied dialogs, built with b_2.
 */
package c.l.a;

import java.util.Arrays;
import java.util.List;

public class d_2 {
    public List<String> permissions = Arrays.asList();
    public String rationaleMessage, rationaleButton, deniedMessage, deniedCloseButton, deniedSettingsButton;

    public static class b_2 {
        private final d_2 request = new d_2();

        public b_2 o(String rationaleMessage) {
            request.rationaleMessage = rationaleMessage;
            return this;
        }

        public b_2 n(String rationaleButton) {
            request.rationaleButton = rationaleButton;
            return this;
        }

        public b_2 k(String deniedMessage) {
            request.deniedMessage = deniedMessage;
            return this;
        }

        public b_2 j(String deniedCloseButton) {
            request.deniedCloseButton = deniedCloseButton;
            return this;
        }

        public b_2 l(String deniedSettingsButton) {
            request.deniedSettingsButton = deniedSettingsButton;
            return this;
        }

        public b_2 m(String... permissions) {
            request.permissions = Arrays.asList(permissions);
            return this;
        }

        public d_2 i() {
            return request;
        }
    }
}
