// Stand-in for com.fm.openinstall.model.Error: a failed OpenInstall lookup. The stand-in lookups
// do not fail, so none is ever made.
package com.fm.openinstall.model;

public class Error {
}
