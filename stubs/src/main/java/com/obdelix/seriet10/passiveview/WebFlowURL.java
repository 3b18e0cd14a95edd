/*
 * Stand-in for the passive-view web-flow framework (com.obdelix.seriet10), which no registry serves. A URL of the flow: a path and its parameters, written as /a/b?name=value&...; attributes
 * travel with the URL object but not in its text.
 */
package com.obdelix.seriet10.passiveview;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class WebFlowURL {

    private final WebFlowPath path;
    private final Map<String, String> parameters = new LinkedHashMap<String, String>();
    private final Map<String, Object> attributes = new HashMap<String, Object>();

    public WebFlowURL(WebFlowPath path) {
        this.path = path;
    }

    /**
     * Reads the text of a URL, finding its path under the root.
     */
    public static WebFlowURL parse(WebFlowPath root, String text) {
        String value = text == null ? "" : text.trim();
        int query = value.indexOf('?');
        String pathText = query < 0 ? value : value.substring(0, query);
        WebFlowPath path = root;
        for (String segment : pathText.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            path = path.getChild(segment);
            if (path == null) {
                throw new IllegalArgumentException("Caminho inexistente: " + pathText);
            }
        }
        WebFlowURL url = new WebFlowURL(path);
        if (query >= 0) {
            for (String pair : value.substring(query + 1).split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String parameter = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                url.parameters.put(name, parameter);
            }
        }
        return url;
    }

    public WebFlowPath getPath() {
        return path;
    }

    /**
     * Sets a parameter; a null value removes it. Dates travel as milliseconds, enums by name.
     */
    public WebFlowURL setParameter(String name, Object value) {
        if (value == null) {
            parameters.remove(name);
        } else if (value instanceof Date) {
            parameters.put(name, String.valueOf(((Date) value).getTime()));
        } else if (value instanceof Enum) {
            parameters.put(name, ((Enum<?>) value).name());
        } else {
            parameters.put(name, value.toString());
        }
        return this;
    }

    public String getParameterAsString(String name) {
        return getParameterAsString(name, null);
    }

    public String getParameterAsString(String name, String defaultValue) {
        String value = parameters.get(name);
        return value == null ? defaultValue : value;
    }

    public Integer getParameterAsInteger(String name) {
        return getParameterAsInteger(name, null);
    }

    public Integer getParameterAsInteger(String name, Integer defaultValue) {
        String value = parameters.get(name);
        return value == null || value.isEmpty() ? defaultValue : Integer.valueOf(value);
    }

    public Long getParameterAsLong(String name) {
        return getParameterAsLong(name, null);
    }

    public Long getParameterAsLong(String name, Long defaultValue) {
        String value = parameters.get(name);
        return value == null || value.isEmpty() ? defaultValue : Long.valueOf(value);
    }

    public Boolean getParameterAsBoolean(String name, Boolean defaultValue) {
        String value = parameters.get(name);
        if (value == null || value.isEmpty()) {
            return defaultValue;
        }
        if (!value.equals("true") && !value.equals("false")) {
            throw new IllegalArgumentException("Parâmetro " + name + " inválido: " + value);
        }
        return Boolean.valueOf(value);
    }

    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public String getQueryString() {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(URLEncoder.encode(parameter.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(parameter.getValue(), StandardCharsets.UTF_8));
        }
        return query.toString();
    }

    @Override
    public String toString() {
        String query = getQueryString();
        return path.getAbsolutePathString() + (query.isEmpty() ? "" : "?" + query);
    }
}
