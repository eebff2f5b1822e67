package com.velvetec.internal;

import java.util.List;

/** One node of an XML schema: its XPath and its child nodes. */
public final class SchemaNode {
    public final String xpath;
    public final List<SchemaNode> children;

    public SchemaNode(String xpath, List<SchemaNode> children) {
        this.xpath = xpath;
        // The list is kept as passed, not copied, so later changes to it by the caller show here.
        this.children = children;
    }
}
