/* Stand-in for the vendor's com.pribevan.view.xrecyclerview.LoadType (not served): a first load or a
   pull-to-refresh. */
package com.pribevan.view.xrecyclerview

enum class LoadType { LOAD, FLASH }
