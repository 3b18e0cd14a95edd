/*
 * Stand-in for the toolkit's host (the web server and the browser client), which is not available:
 * a console host. It creates the application named in the settings as the host would, signs in
 * the user the settings describe (a stand-in for sign-in: no password, a fixed profile), opens the
 * root URL and then takes commands, one a line:
 *   show                 the visible widget tree, one widget a line
 *   set TARGET VALUE     gives an input a value as the browser would, then fires its change
 *   click TARGET         fires a button, image, menu entry, row action or dialog button
 *   go URL | back | quit
 * TARGET is a widget id or the exact caption / label text (first visible match). Each command
 * reaches the application as the browser's would: as a Request through service(...). Messages
 * and dialogs the program shows are printed as they come. Tests drive the same host through its
 * Java API.
 */
package com.lantanor.host;

import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.common.recursos.SimpleResource;
import br.ufsc.bridge.pec.model.papel.TipoAtorPapel;

import com.lantanor.faces.PeComposite;
import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.PeHistory;
import com.lantanor.faces.PeImage;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.core.IPeHostAPI;
import com.lantanor.faces.core.IPeRequestContext;
import com.lantanor.faces.core.protocol.Request;
import com.lantanor.faces.core.protocol.Response;
import com.lantanor.faces.gwt.PeAutoComplete;
import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.faces.inputs.PeComboInput;
import com.lantanor.faces.inputs.PeInput;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;

public class ConsoleHost {

    /**
     * The settings on the class path that name the application and describe the signed-in user.
     */
    public static final String SETTINGS = "usuario.properties";

    private final PeFacesApplication application;
    private final List<String> output = new ArrayList<String>();

    public ConsoleHost(final Properties settings) throws Exception {
        final UsernamePasswordAuthenticationToken authentication = new UsernamePasswordAuthenticationToken(
                signIn(settings), null, Collections.emptyList());
        IPeHostAPI host = new IPeHostAPI() {
            @Override
            public String getInitParameter(String name) {
                return settings.getProperty(name);
            }
        };
        IPeRequestContext requestContext = new IPeRequestContext() {
            @Override
            public Object getUserPrincipal() {
                return authentication;
            }
        };
        application = (PeFacesApplication) Class.forName(settings.getProperty("application.class"))
                .getConstructor(String.class, IPeHostAPI.class, IPeRequestContext.class)
                .newInstance("console", host, requestContext);
    }

    /**
     * A host for the settings on the class path, with the root URL open.
     */
    public static ConsoleHost start() throws Exception {
        ConsoleHost host = new ConsoleHost(loadSettings());
        host.go("/");
        return host;
    }

    public static Properties loadSettings() throws IOException {
        Properties settings = new Properties();
        try (InputStream in = ConsoleHost.class.getClassLoader().getResourceAsStream(SETTINGS)) {
            if (in == null) {
                throw new IOException(SETTINGS + " não encontrado");
            }
            settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        return settings;
    }

    /**
     * The user profile of the settings, granted the resources they list.
     */
    private static UserPrincipal signIn(Properties settings) {
        UserPrincipal.Usuario usuario = new UserPrincipal.Usuario();
        usuario.setId(Long.valueOf(settings.getProperty("usuario.id")));
        usuario.setNome(settings.getProperty("usuario.nome"));
        usuario.setCpf(settings.getProperty("usuario.cpf"));
        usuario.setCns(settings.getProperty("usuario.cns"));
        UserPrincipal.Acesso acesso = new UserPrincipal.Acesso();
        acesso.setTipoAcesso(TipoAtorPapel.LOTACAO);
        acesso.setMunicipioId(Long.valueOf(settings.getProperty("acesso.municipioId")));
        acesso.setUnidadeSaudeId(Long.valueOf(settings.getProperty("acesso.unidadeSaudeId")));
        acesso.setUnidadeSaudeCnes(settings.getProperty("acesso.unidadeSaudeCnes"));
        acesso.setCboCodigo2002(settings.getProperty("acesso.cbo"));
        acesso.setEquipeId(Long.valueOf(settings.getProperty("acesso.equipeId")));
        acesso.setEquipeIne(settings.getProperty("acesso.equipeIne"));
        List<SimpleResource> recursos = new ArrayList<SimpleResource>();
        for (String uri : settings.getProperty("recursos", "").split(",")) {
            if (!uri.trim().isEmpty()) {
                recursos.add(new SimpleResource(uri.trim()));
            }
        }
        return new UserPrincipal(usuario, acesso, recursos);
    }

    public PeFacesApplication getApplication() {
        return application;
    }

    /**
     * Opens a URL, as typed in the browser's address bar.
     */
    public void go(String url) throws Exception {
        send(new Request().addEvent(Request.HISTORY, PeHistory.CHANGE, Collections.singletonMap("token", url)));
    }

    public void back() throws Exception {
        send(new Request().addEvent(Request.HISTORY, PeHistory.CHANGE, Collections.singletonMap("back", Boolean.TRUE)));
    }

    /**
     * Types the value into the input (or picks the option of that text) and leaves it, as the
     * browser does: VALUE_CHANGED with the value, then BLUR.
     */
    public void set(String target, String value) throws Exception {
        PeWidget<?> widget = findEnabled(target);
        if (!(widget instanceof PeInput)) {
            throw new IllegalArgumentException(target + " não é um campo");
        }
        send(new Request().addEvent(widget.getId(), PeInput.VALUE_CHANGED, Collections.singletonMap("value", value))
                .addEvent(widget.getId(), PeInput.BLUR, null));
    }

    public void click(String target) throws Exception {
        send(new Request().addEvent(findEnabled(target).getId(), PeImage.CLICK, null));
    }

    /**
     * The target, which the browser lets the user use only while neither it nor a panel around it
     * is disabled.
     */
    private PeWidget<?> findEnabled(String target) {
        PeWidget<?> widget = find(target);
        if (!isEnabled(widget)) {
            throw new IllegalArgumentException(target + " está desabilitado");
        }
        return widget;
    }

    private static boolean isEnabled(PeWidget<?> widget) {
        for (PeWidget<?> w = widget; w != null; w = w.getParent()) {
            if (!w.isEnabled()) {
                return false;
            }
        }
        return true;
    }

    private void send(Request request) throws Exception {
        Response response = application.service(request);
        output.addAll(application.takeNotices());
        if (response != null) {
            for (String error : response.getErrors()) {
                output.add("[erro] " + error);
            }
        }
    }

    /**
     * What the program showed since the last call: notices, dialogs and errors.
     */
    public List<String> takeOutput() {
        List<String> taken = new ArrayList<String>(output);
        output.clear();
        return taken;
    }

    /**
     * The visible widget tree, the open windows last.
     */
    public String show() {
        StringBuilder screen = new StringBuilder();
        PeHistory history = PeHistory.getInstance(application);
        screen.append("url: ").append(history.getToken()).append('\n');
        if (application.getRoot() != null) {
            print(application.getRoot(), 0, true, screen);
        }
        for (PeComposite window : application.getWindows()) {
            screen.append("-- janela --\n");
            print(window, 0, true, screen);
        }
        return screen.toString();
    }

    private static void print(PeWidget<?> widget, int depth, boolean parentEnabled, StringBuilder screen) {
        if (!widget.isVisible()) {
            return;
        }
        boolean enabled = parentEnabled && widget.isEnabled();
        String line = describe(widget, enabled);
        int childDepth = depth;
        if (line != null) {
            for (int i = 0; i < depth; i++) {
                screen.append("  ");
            }
            screen.append(line).append('\n');
            childDepth = depth + 1;
        }
        if (widget instanceof PeComposite) {
            for (PeWidget<?> child : ((PeComposite) widget).getChildren()) {
                print(child, childDepth, enabled, screen);
            }
        }
    }

    /**
     * One line for a widget; null for a panel with nothing to say, whose children are shown at
     * its level. A widget inside a disabled panel is shown disabled, as the browser shows it.
     */
    private static String describe(PeWidget<?> widget, boolean enabled) {
        String text = plain(widget.getDisplayText());
        StringBuilder line = new StringBuilder();
        if (widget instanceof PeInput) {
            PeInput<?> input = (PeInput<?>) widget;
            line.append(widget.getId()).append(' ').append(widget.getClass().getSimpleName());
            if (widget instanceof PeCheckInput) {
                line.append(" \"").append(text).append("\" = ").append(Boolean.TRUE.equals(input.getValue()));
            } else {
                line.append(" \"").append(plain(input.getLabel())).append("\" = ").append(input.getText());
            }
            if (widget instanceof PeComboInput) {
                Map<Object, String> items = new LinkedHashMap<Object, String>(((PeComboInput) widget).getListItems());
                if (!items.isEmpty()) {
                    line.append(" ").append(items.values());
                }
            }
            if (widget instanceof PeAutoComplete) {
                List<String> suggestions = ((PeAutoComplete) widget).getSuggestions(input.getText());
                if (!suggestions.isEmpty()) {
                    line.append(" ").append(suggestions);
                }
            }
            if (input.getInvalidMessage() != null) {
                line.append(" ! ").append(input.getInvalidMessage());
            }
        } else if (widget instanceof PeComposite) {
            // A panel marked invalid (coloured, with the message as its hint) shows the message;
            // an empty hint is no mark.
            boolean invalid = widget.getBackgroundColor() != null && widget.getHint() != null
                    && !widget.getHint().isEmpty();
            if ((text == null || text.isEmpty()) && !invalid) {
                return null;
            }
            line.append(widget.getId()).append(' ').append(widget.getClass().getSimpleName());
            if (text != null && !text.isEmpty()) {
                line.append(" \"").append(text).append('"');
            }
            if (invalid) {
                line.append(" ! ").append(widget.getHint());
            }
        } else {
            line.append(widget.getId()).append(' ').append(widget.getClass().getSimpleName());
            if (text != null && !text.isEmpty()) {
                line.append(" \"").append(text).append('"');
            }
        }
        if (!enabled) {
            line.append(" [disabled]");
        }
        return line.toString();
    }

    /**
     * The text as the browser shows it: no tags, entities resolved.
     */
    private static String plain(String html) {
        if (html == null) {
            return null;
        }
        return html.replaceAll("<br\\s*/?>", " ").replaceAll("<[^>]*>", "").replace("&nbsp;", " ")
                .replace("&amp;", "&").trim();
    }

    /**
     * The widget of that id, or else the first visible one whose caption, label or text is the
     * target; the open windows, newest first, come before the screen.
     */
    private PeWidget<?> find(String target) {
        List<PeWidget<?>> tops = new ArrayList<PeWidget<?>>(application.getWindows());
        Collections.reverse(tops);
        if (application.getRoot() != null) {
            tops.add(application.getRoot());
        }
        for (PeWidget<?> top : tops) {
            PeWidget<?> found = find(top, target, true);
            if (found != null) {
                return found;
            }
        }
        for (PeWidget<?> top : tops) {
            PeWidget<?> found = find(top, target, false);
            if (found != null) {
                return found;
            }
        }
        throw new IllegalArgumentException("Nada visível corresponde a " + target);
    }

    private static PeWidget<?> find(PeWidget<?> widget, String target, boolean byId) {
        if (!widget.isVisible()) {
            return null;
        }
        if (byId ? widget.getId().equals(target) : matches(widget, target)) {
            return widget;
        }
        if (widget instanceof PeComposite) {
            for (PeWidget<?> child : ((PeComposite) widget).getChildren()) {
                PeWidget<?> found = find(child, target, byId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean matches(PeWidget<?> widget, String target) {
        String text = widget instanceof PeInput && !(widget instanceof PeCheckInput) ? ((PeInput<?>) widget).getLabel()
                : widget.getDisplayText();
        return text != null && (target.equals(text) || target.equals(plain(text)));
    }

    /**
     * Runs the commands read from the input, printing what the program shows.
     */
    public void run(BufferedReader in, PrintStream out) throws IOException {
        printOutput(out);
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.equals("quit")) {
                break;
            }
            try {
                execute(line, out);
            } catch (Exception e) {
                out.println("[erro] " + (e.getMessage() != null ? e.getMessage() : e.toString()));
            }
            printOutput(out);
        }
    }

    private void execute(String line, PrintStream out) throws Exception {
        String[] parts = line.split("\\s+", 2);
        String argument = parts.length > 1 ? parts[1] : "";
        switch (parts[0]) {
        case "show":
            out.print(show());
            break;
        case "set":
            String[] target = splitTarget(argument);
            set(target[0], target[1]);
            break;
        case "click":
            click(argument);
            break;
        case "go":
            go(argument);
            break;
        case "back":
            back();
            break;
        default:
            out.println("[erro] comando desconhecido: " + parts[0]);
        }
    }

    /**
     * TARGET VALUE, where a target with spaces is quoted ("Data do atendimento" 01/02/2026).
     */
    private static String[] splitTarget(String argument) {
        if (argument.startsWith("\"")) {
            int end = argument.indexOf('"', 1);
            return new String[] { argument.substring(1, end), argument.substring(end + 1).trim() };
        }
        int space = argument.indexOf(' ');
        return space < 0 ? new String[] { argument, "" }
                : new String[] { argument.substring(0, space), argument.substring(space + 1).trim() };
    }

    private void printOutput(PrintStream out) {
        for (String message : takeOutput()) {
            out.println(message);
        }
    }

    public static void main(String[] args) throws Exception {
        ConsoleHost host = start();
        host.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out);
        host.getApplication().destroy();
    }
}
