/*
 * Turns page-group settings into filters over network request beacons and adds them to the
 * black-list, white-list and view-group lists inherited from the core filter manager.
 * consumePageParams picks the lists from the network request filter option. ALL sends each group
 * to the view-group list, or to the black list when the group is to be ignored. MATCH sends every
 * group to the white list, and NONE adds one black-list filter that matches every network request
 * beacon. Each built filter skips beacons of other types, tests the beacon URL against a regex
 * and, on a match, may derive a view group name from it.
 */
package com.akamai.mpulse.android.filter;

import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.android.beacons.MPApiNetworkRequestBeacon;
import com.akamai.mpulse.core.beacons.MPBeacon;
import com.akamai.mpulse.core.config.MPConfigPageGroup;
import com.akamai.mpulse.core.config.MPConfigPageParams;
import com.akamai.mpulse.core.filter.MPFilter;
import com.akamai.mpulse.core.filter.MPFilterResult;
import com.akamai.mpulse.core.filter.MPulseFilterInstance;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MPFilterManager extends com.akamai.mpulse.core.filter.MPFilterManager
{
	private static final String		LOG_TAG					= "MPFilterManagerAndroid";
	/**
	 * Each "*" glob becomes a lazy wildcard.
	 */
	private static final String		globReplace				= ".*?";
	/**
	 * Regex replacement text meaning a literal backslash followed by group 1, so each matched
	 * special character gets escaped.
	 */
	private static final String		specialCharReplace		= "\\\\$1";
	/**
	 * Matches one regex special character at a time; "*" is left out so it can be turned into a
	 * wildcard afterwards instead of escaped.
	 */
	private static final Pattern	specialCharsPattern		= Pattern.compile( "([.+?\\^=!:${}\\(\\)|\\[\\]\\\\/\\\\])" );
	private static final Pattern	globPattern				= Pattern.compile( "([*])" );

	@Override
	public void consumePageParams( MPConfigPageParams params )
	{
		Logger.dd( LOG_TAG + " Consuming MPConfigPageParams: " + params );
		List<MPConfigPageGroup> pageGroups = params.getPageGroups();
		// Only the three options handled here add filters; with any other value this method adds
		// nothing.
		if ( params.getNetworkRequestFilterOptions() == MPConfigPageParams.NetworkRequestFilterOptions.ALL )
		{
			// First setup the page groups as a View Group Filters
			for( MPConfigPageGroup pageGroup : pageGroups )
			{
				// If this page group is an ignore page group, add as black list
				// filter only
				if( pageGroup.shouldIgnore() )
				{
					// An ignored group goes into the black list only, not the view group list.
					addPageGroupFilter( pageGroup, _blackListFilters );
				}
				else
				{
					addPageGroupFilter( pageGroup, _viewGroupNameFilters );
				}
			}
		}
		else if ( params.getNetworkRequestFilterOptions() == MPConfigPageParams.NetworkRequestFilterOptions.MATCH )
		{
			for( MPConfigPageGroup pageGroup : pageGroups )
			{
				addPageGroupFilter( pageGroup, _whiteListFilters );
			}
			//If NetworkRequestFilterOptions == NONE, we will block MPApiNetworkRequestBeacon's from being sent...
		}
		else if ( params.getNetworkRequestFilterOptions() == MPConfigPageParams.NetworkRequestFilterOptions.NONE )
		{
			// Ignores the pattern and view group entirely, which is why the filter is built with
			// an empty pattern and a null view group.
			CallableFilterMatcher callableFilterMatcher = new CallableFilterMatcher()
			{
				@Override
				public MPFilterResult call( MPBeacon beaconToMatch, MPPatternFilterGeneric patternFilter )
				{
					MPFilterResult result = new MPFilterResult();
					if ( beaconToMatch == null || false == ( beaconToMatch instanceof MPApiNetworkRequestBeacon ) )
					{
						return result;
					}
					//This filter will match all MPApiNetworkRequestBeacon's and so if black listed they will be blocked...
					result.setMatched( true );
					return result;
				}
			};
			MPPatternFilter filter = new MPPatternFilterGeneric( "No-MPApiNetworkRequestBeacon-Filter", "", null, callableFilterMatcher );
			this.addBlackListFilter( "No-MPApiNetworkRequestBeacon-Filter", filter, false );
		}
	}

	private void addPageGroupFilter( MPConfigPageGroup pageGroup, List<MPulseFilterInstance> filterList )
	{
		// For type "Regexp", index 2 and name "Checkout" the filter name is "Regexp_2-Checkout".
		// Types other than the four handled below add no filter.
		String pageGroupName = pageGroup.getType() + "_" + pageGroup.getIndex() + "-" + pageGroup.getName();
		Map<String, String> params = pageGroup.getPageGroupParameters();
		if( pageGroup.getType().equals( "Regexp" ) || pageGroup.getType().equals( "URLPattern" ) )
		{
			// For Regexp, parameter1 is used as a regular expression as given; a URLPattern glob is
			// converted to one first. parameter2 is the view group replacement text.
			String pattern = params.get( "parameter1" );
			if( pageGroup.getType().equals( "URLPattern" ) )
			{
				pattern = pattern2RegEx( pattern );
			}
			MPFilter filter = buildRegexFilter( pattern, params.get( "parameter2" ) );
			filterList.add( new MPulseFilterInstance( pageGroupName, filter ) );
		}
		else if( pageGroup.getType().equals( "URLSubstringEndOfText" ) )
		{
			MPPatternFilter filter = buildSubstringRegexEndOfTextFilter( params.get( "parameter1" ) );
			filterList.add( new MPulseFilterInstance( pageGroupName, filter ) );
		}
		else if( pageGroup.getType().equals( "URLSubstringTrailingText" ) )
		{
			MPPatternFilter filter = buildSubstringRegexTrailingFilter( params.get( "parameter1" ), params.get( "parameter2" ) );
			filterList.add( new MPulseFilterInstance( pageGroupName, filter ) );
		}
	}

	/**
	 * The pattern is used exactly as given, with no escaping or anchoring.
	 */
	public void addViewGroupFilter( String name, String pattern, String viewGroup )
	{
		addViewGroupFilter( name, buildRegexFilter( pattern, viewGroup ) );
	}

	public void addViewGroupFilter( String name, MPFilter filter )
	{
		MPulseFilterInstance fInst = new MPulseFilterInstance( name, filter );
		_viewGroupNameFilters.add( fInst );
	}

	public void addBlackListURLFilter( String name, MPUrlFilter urlFilter )
	{
		addUrlFilter( name, urlFilter, _blackListFilters );
	}

	public void addWhiteListURLFilter( String name, MPUrlFilter urlFilter )
	{
		addUrlFilter( name, urlFilter, _whiteListFilters );
	}

	/**
	 * The wrapper hands only the beacon's URL to the URL filter. Non-network beacons, and any
	 * exception from the URL filter, yield a fresh MPFilterResult with nothing set on it.
	 */
	private void addUrlFilter( String name, MPUrlFilter urlFilter, List<MPulseFilterInstance> filterList )
	{
		MPWrappingFilter urlFilterWrapper = new MPWrappingFilter()
		{
			MPUrlFilter		_filter;
			String			LOG_TAG	= "MPUrlWrappingFilter";

			@Override
			public MPFilterResult match( MPBeacon beaconToMatch )
			{
				MPFilterResult result = new MPFilterResult();
				if ( beaconToMatch == null || false == ( beaconToMatch instanceof MPApiNetworkRequestBeacon ) )
				{
					return result;
				}
				try
				{
					MPApiNetworkRequestBeacon apiNetReq = (MPApiNetworkRequestBeacon)beaconToMatch;
					result = _filter.match( apiNetReq.getUrl() );
				}
				catch( Exception e )
				{
					Logger.e( LOG_TAG + " Running wrapped filter failed, returning false for match...", e );
				}
				return result;
			}

			@Override
			public void setFilters( MPFilter[] filters )
			{}// No-Op for wrapped url filter...

			@Override
			public void setFilter( MPUrlFilter urlFilter )
			{
				_filter = urlFilter;
			}
		};
		urlFilterWrapper.setFilter( urlFilter );
		filterList.add( new MPulseFilterInstance( name, urlFilterWrapper ) );
	}

	/**
	 * The substring is escaped and anchored at the start of the URL, and everything after it is
	 * captured as the view group. With substring "/shop/" the pattern is "^\/shop\/(.*)$", and the
	 * URL "/shop/shoes" matches with view group "shoes".
	 */
	private MPPatternFilter buildSubstringRegexEndOfTextFilter( String substring )
	{
		CallableFilterMatcher callableFilterMatcher = new CallableFilterMatcher()
		{
			@Override
			public MPFilterResult call( MPBeacon beaconToMatch, MPPatternFilterGeneric patternFilter )
			{
				MPFilterResult result = new MPFilterResult();
				if ( beaconToMatch == null || false == ( beaconToMatch instanceof MPApiNetworkRequestBeacon ) )
				{
					return result;
				}
				MPApiNetworkRequestBeacon apiNetReq = (MPApiNetworkRequestBeacon)beaconToMatch;
				String beaconUrl = null;
				try
				{
					beaconUrl = apiNetReq.getUrl();
					// matches needs the whole URL to fit the pattern. The pattern is then compiled
					// again and searched with find, because matches alone does not expose group 1.
					if ( beaconUrl.matches( patternFilter.getPattern() ) )
					{
						result.setMatched( true );
						Pattern vgPattern = Pattern.compile( patternFilter.getPattern() );
						Matcher matcher = vgPattern.matcher( beaconUrl );
						if ( matcher.groupCount() > 0 && matcher.find() )
						{
							result.setViewGroup( matcher.group( 1 ) );
						}
					}
				}
				catch( Exception e )
				{
					// Any exception, such as one from a null URL, is logged and the result built
					// so far is returned.
					Logger.e( "SubstringRegexEndOfTextFilter An error occured during matching filter. - " + e.getMessage() );
				}
				return result;
			}
		};
		String patternStr = "^" + pattern2RegExSpecialCharsOnly( substring ) + "(.*)$";
		return new MPPatternFilterGeneric( "SubstringRegexEndOfTextFilter", patternStr, null, callableFilterMatcher );
	}

	private MPPatternFilter buildSubstringRegexTrailingFilter( String prefix, String suffix )
	{
		// Prefix and suffix are escaped and the text between them is captured; a "*" in either
		// still becomes a lazy wildcard. With prefix "/user/" and suffix "/profile", the URL
		// "/user/42/profile" matches with view group "42".
		String patternStr = "^" + pattern2RegExSpecialCharsOnly( prefix ) + "(.*)" + pattern2RegExSpecialCharsOnly( suffix ) + "$";
		CallableFilterMatcher callableFilterMatcher = new CallableFilterMatcher()
		{
			@Override
			public MPFilterResult call( MPBeacon beaconToMatch, MPPatternFilterGeneric patternFilter )
			{
				MPFilterResult result = new MPFilterResult();
				if ( beaconToMatch == null || false == ( beaconToMatch instanceof MPApiNetworkRequestBeacon ) )
				{
					return result;
				}
				MPApiNetworkRequestBeacon apiNetReq = (MPApiNetworkRequestBeacon)beaconToMatch;
				String beaconUrl = apiNetReq.getUrl();
				if ( beaconUrl.matches( patternFilter.getPattern() ) )
				{
					result.setMatched( true );
					Pattern vgPattern = Pattern.compile( patternFilter.getPattern() );
					Matcher matcher = vgPattern.matcher( beaconUrl );
					if ( matcher.groupCount() > 0 && matcher.find() )
					{
						result.setViewGroup( matcher.group( 1 ) );
					}
				}
				return result;
			}
		};
		return new MPPatternFilterGeneric( "SubstringRegexTrailingFilter", patternStr, null, callableFilterMatcher );
	}

	private MPFilter buildRegexFilter( String pattern, String viewGroupReplace )
	{
		CallableFilterMatcher callableFilterMatcher = new CallableFilterMatcher()
		{
			@Override
			public MPFilterResult call( MPBeacon beaconToMatch, MPPatternFilterGeneric patternFilter )
			{
				MPFilterResult result = new MPFilterResult();
				if ( beaconToMatch == null || false == ( beaconToMatch instanceof MPApiNetworkRequestBeacon ) )
				{
					return result;
				}
				MPApiNetworkRequestBeacon apiNetReq = (MPApiNetworkRequestBeacon)beaconToMatch;
				String beaconUrl = apiNetReq.getUrl();
				if ( beaconUrl.matches( patternFilter.getPattern() ) )
				{
					result.setMatched( true );
					Pattern vgPattern = Pattern.compile( patternFilter.getPattern() );
					Matcher matcher = vgPattern.matcher( beaconUrl );
					if ( matcher.groupCount() <= 0 )
					{
						result.setViewGroup( patternFilter.getViewGroup() );
					}
					else
					{
						String viewGroup = matcher.replaceAll( patternFilter.getViewGroup() );
						result.setViewGroup( viewGroup );
					}
				}
				return result;
			}
		};
		return new MPPatternFilterGeneric( "RegExFilter", pattern, viewGroupReplace, callableFilterMatcher );
	}

	/**
	 * Escapes special characters, turns each "*" into ".*?" and anchors the result. If conversion
	 * throws, the pattern as converted so far is returned unanchored. A result that fails to
	 * compile is only logged and is still returned.
	 */
	public static String pattern2RegEx( String pattern )
	{
		try
		{
			Matcher matcher = specialCharsPattern.matcher( pattern );
			pattern = matcher.replaceAll( specialCharReplace );

			matcher = globPattern.matcher( pattern );
			pattern = matcher.replaceAll( globReplace );
		}
		catch( Exception e )
		{
			Logger.e( LOG_TAG + " Converting Pattern to a RegEx failed for pattern: " + pattern );
			return pattern;
		}
		pattern = "^" + pattern + "$";
		try
		{
			Pattern.compile( pattern );
		}
		catch( Exception e )
		{
			Logger.dd( LOG_TAG + " Failed to instantiate Regular Expression Instance based on pattern '" + pattern + "' passed in:" + e.getMessage() );
		}
		return pattern;
	}

	/**
	 * Same conversion without the anchors, since callers embed the result inside a larger regex;
	 * "a.b*" becomes "a\.b.*?".
	 */
	public static String pattern2RegExSpecialCharsOnly( String pattern )
	{
		try
		{
			Matcher matcher = specialCharsPattern.matcher( pattern );
			pattern = matcher.replaceAll( specialCharReplace );

			matcher = globPattern.matcher( pattern );
			pattern = matcher.replaceAll( globReplace );
		}
		catch( Exception e )
		{
			Logger.e( LOG_TAG + " Converting Pattern to a RegEx failed for pattern: " + pattern );
			return pattern;
		}
		try
		{
			// Compiled only as a check; the compiled pattern is discarded and a failure is just
			// logged.
			Pattern.compile( pattern );
		}
		catch( Exception e )
		{
			Logger.dd( LOG_TAG + " Failed to instantiate Regular Expression Instance based on pattern '" + pattern + "' passed in:" + e.getMessage() );
		}
		return pattern;
	}
}
