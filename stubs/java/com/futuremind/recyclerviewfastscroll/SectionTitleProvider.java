// Stand-in for the futuremind recycler-fast-scroll library's SectionTitleProvider interface
// (written from this project's callers: layout.b4a.view.RecyclerRelativeAdapter implements it).
package com.futuremind.recyclerviewfastscroll;

public interface SectionTitleProvider {
	String getSectionTitle(int position);
}
