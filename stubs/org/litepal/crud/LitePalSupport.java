// Stand-in for LitePal's LitePalSupport, which no registry here serves: the entities extend it,
// and no member of it is called.
package org.litepal.crud;

/**
 * Empty, unlike LitePal's class, which provides save and delete.
 */
public class LitePalSupport {
}
